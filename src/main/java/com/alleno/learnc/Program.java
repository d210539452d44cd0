/*
 * Lists the practice program titles from the test string array in a RecyclerView and shows a done
 * icon beside each program whose stored read flag is set. onCreate first attaches the adapter to
 * the empty items list, then fills that list in place from resources and DataStorage before the
 * first layout. A row tap hands the adapter, the item, its position, the holder and the title to
 * ProgramItemClickListener. The up arrow goes back.
 */
package com.alleno.learnc;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.support.DataStorage;
import app.common.support.ProgramItemClickListener;
import app.common.support.TutorialItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Program extends AppCompatActivity {


    /**
     * The same list object is handed to the adapter, so it is filled rather than reassigned.
     */
    public List<TutorialItem> items = new ArrayList<>();
    public DataStorage dataStorage;
    /**
     * Tallies the programs found marked as read while the list is built, starting from zero in
     * each onCreate.
     */
    public int readCount;
    public Toolbar toolbar;

    public Program() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);

        RecyclerView recyclerView = findViewById(R.id.rvProgram);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Receives the list while it is still empty; the loop's additions are in place before
        // anything is drawn.
        ProgramAdapter adapter = new ProgramAdapter(items);
        recyclerView.setAdapter(adapter);

        toolbar = findViewById(R.id.tbProgram);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] tutorial_items = getResources().getStringArray(R.array.test);
        List<String> itemlist = new ArrayList<>(Arrays.asList(tutorial_items));
        dataStorage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        readCount = 0;

        // Keys combine the practice-program key string, "_" and the array index, e.g. i = 4 reads
        // the key ending in "_4", so read state follows position in the test array.
        for (int i = 0; i < itemlist.size(); i++) {
            // restore the stored read flag of each item
            String pref_key = getResources().getString(R.string.practice_program_isread_key) + "_" + i;
            boolean isRead = false;
            // The returned object is unboxed to boolean; a true value counts toward readCount and
            // sets the item's read mark.
            if ((boolean) dataStorage.get(pref_key, 5))
            {
                readCount++;
                isRead = true;
            }
            TutorialItem item = new TutorialItem(itemlist.get(i), isRead);
            items.add(item);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        // After the up arrow triggers onBackPressed, the superclass still produces the return
        // value.
        return super.onOptionsItemSelected(item);
    }

    /* Nested Class */

    public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

        public List<TutorialItem> items;

        public ProgramAdapter(List<TutorialItem> items) {
            this.items = items;
        }

        @Override
        public Program.ProgramAdapter.ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent supplies layout params only; RecyclerView attaches the row, hence
            // attachToRoot false.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            ProgramViewHolder holder = new ProgramViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ProgramViewHolder holder, final int position) {
            final TutorialItem item = items.get(position);
            holder.titleView.setText(item.title);
            // The title is copied into a final local and passed to ProgramItemClickListener
            // alongside the item.
            final String title = item.title;
            holder.doneImage.setImageResource(R.drawable.ic_done_black_24dp);

            // Set on every bind because holders are reused; INVISIBLE keeps the icon's space in
            // the row.
            holder.doneImage.setVisibility(item.isRead ? View.VISIBLE : View.INVISIBLE);


            // Built anew on each bind with the adapter, item, position, holder and title current
            // at that moment.
            holder.rootView.setOnClickListener(new ProgramItemClickListener(this, item, position, holder, title));


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ProgramViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public View rootView;
            public ImageView doneImage;

            public ProgramViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                titleView = itemView.findViewById(R.id.txtTitle);
                doneImage = itemView.findViewById(R.id.image_done);
            }
        }

    }
}
