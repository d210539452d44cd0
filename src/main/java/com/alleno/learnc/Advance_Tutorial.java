/*
 * Lists the advanced tutorial titles from a string array resource in a vertical RecyclerView and
 * marks each title with a done icon when its stored read flag is set. onCreate attaches the
 * adapter to the still-empty items list, then fills that same list from resources and DataStorage.
 * Drawing happens only after onCreate returns, so the adapter sees the items without a notify
 * call. Row clicks go to AdvanceTutorialClickListener with the adapter, item, position and holder,
 * and the toolbar's up arrow goes back.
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

import app.common.support.AdvanceTutorialClickListener;
import app.common.support.DataStorage;
import app.common.support.TutorialItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Advance_Tutorial extends AppCompatActivity {

    /**
     * Shared by reference with the adapter, so it is filled in place and never replaced.
     */
    public List<TutorialItem> items = new ArrayList<>();
    public DataStorage dataStorage;
    /**
     * Counts the items found with their read flag set while the list is built; onCreate resets it
     * to zero.
     */
    public int readCount;
    public Toolbar toolbar;

    public Advance_Tutorial() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance__tutorial);

        RecyclerView recyclerView = findViewById(R.id.rvAdvanceTutorial);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter keeps this very list, so the entries the loop below adds appear in the first
        // layout pass.
        AdvanceTutorialAdapter adapter = new AdvanceTutorialAdapter(items);
        recyclerView.setAdapter(adapter);

        toolbar = findViewById(R.id.tbAdvanceTutorial);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String[] tutorial_items = getResources().getStringArray(R.array.advance_tutorial);
        List<String> itemlist = new ArrayList<>(Arrays.asList(tutorial_items));
        dataStorage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        readCount = 0;

        // Read keys are indexed by array position: the third title (i = 2) uses the key string
        // followed by "_2". Reordering the array resource would therefore attach the stored flags
        // to other titles.
        for (int i = 0; i < itemlist.size(); i++) {
            // restore the stored read flag of each item
            String pref_key = getResources().getString(R.string.advance_tutorial_isread_key) + "_" + i;
            boolean isRead = false;
            // The stored value comes back as an object and is unboxed to boolean here; a true flag
            // both counts toward readCount and marks the item.
            if ((boolean) dataStorage.get(pref_key, 5)) {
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
        // The up arrow first triggers onBackPressed, and the item is still passed to the
        // superclass, whose return value becomes the result.
        return super.onOptionsItemSelected(item);
    }

    /* Nested Class */

    public class AdvanceTutorialAdapter extends RecyclerView.Adapter<AdvanceTutorialAdapter.AdvanceTutorialViewHolder> {

        public List<TutorialItem> items;

        public AdvanceTutorialAdapter(List<TutorialItem> items) {
            this.items = items;
        }

        @Override
        public Advance_Tutorial.AdvanceTutorialAdapter.AdvanceTutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while RecyclerView adds it itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            AdvanceTutorialViewHolder holder = new AdvanceTutorialViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(final AdvanceTutorialViewHolder holder, final int position) {
            final TutorialItem item = items.get(position);
            holder.titleView.setText(item.title);
            holder.doneImage.setImageResource(R.drawable.ic_done_black_24dp);

            // Visibility is set in both directions on every bind because holders are recycled;
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            holder.doneImage.setVisibility(item.isRead ? View.VISIBLE : View.INVISIBLE);


            // A fresh listener is made on each bind and captures the item and position current at
            // bind time.
            holder.rootView.setOnClickListener(new AdvanceTutorialClickListener(this, item, position, holder));


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class AdvanceTutorialViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public View rootView;
            public ImageView doneImage;

            public AdvanceTutorialViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                titleView = itemView.findViewById(R.id.txtTitle);
                doneImage = itemView.findViewById(R.id.image_done);
            }
        }

    }
}
