/*
 * Lists the basic tutorial titles from a string array resource in a RecyclerView and shows a done
 * icon beside each title whose stored read flag is set. onCreate also switches the status bar to
 * light mode. The adapter is attached to the empty items list before the loop fills that same list
 * from resources and DataStorage, which works because rows are laid out only after onCreate
 * returns. Tapping a row hands the adapter, item, position and holder to
 * BasicTutorialClickListener, and the toolbar's up arrow goes back.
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

import app.common.support.BasicTutorialClickListener;
import app.common.support.DataStorage;
import app.common.support.TutorialItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Basic_tutorial extends AppCompatActivity {

    /**
     * The adapter holds this same reference, so rows reflect whatever is added here.
     */
    public List<TutorialItem> items = new ArrayList<>();
    public DataStorage dataStorage;
    /**
     * Number of titles whose read flag was set when the list was built, recounted from zero on
     * each onCreate.
     */
    public int readCount;
    public Toolbar toolbar;

    public Basic_tutorial() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_tutorial);
        View decorView = getWindow().getDecorView();
// Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Passing only this flag clears any other system UI visibility flags set on the decor
        // view.
        decorView.setSystemUiVisibility(uiOptions);

        RecyclerView recyclerView = findViewById(R.id.rvBasicTutorial);
        // Built with the application context and the default orientation, which is vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Given the list before it is filled; the loop below adds the items in time for the first
        // layout.
        BasicTutorialAdapter adapter = new BasicTutorialAdapter(items);
        recyclerView.setAdapter(adapter);

        toolbar = findViewById(R.id.tbBasicTutorial);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] tutorial_items = getResources().getStringArray(R.array.basic_tutorial);
        List<String> itemlist = new ArrayList<>(Arrays.asList(tutorial_items));
        dataStorage = new DataStorage(getApplicationContext(), getResources().getString(R.string.data_storage_file));
        readCount = 0;

        // Each key is the basic-tutorial key string plus "_" and the array index, e.g. index 0
        // reads the key ending in "_0", so a flag belongs to a position, not to a title's text.
        for (int i = 0; i < itemlist.size(); i++) {
            // restore the stored read flag of each item
            String pref_key = getResources().getString(R.string.basic_tutorial_isread_key) + "_" + i;
            boolean isRead = false;
            // The returned object is unboxed to boolean, and a true value raises readCount and
            // marks the item read.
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
        // Home calls onBackPressed, yet the superclass still decides the returned value.
        return super.onOptionsItemSelected(item);
    }

    /* Nested Class */

    public class BasicTutorialAdapter extends RecyclerView.Adapter<BasicTutorialAdapter.BasicTutorialViewHolder> {

        public List<TutorialItem> items;

        public BasicTutorialAdapter(List<TutorialItem> items) {
            this.items = items;
        }

        @Override
        public Basic_tutorial.BasicTutorialAdapter.BasicTutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for layout params.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            BasicTutorialViewHolder holder = new BasicTutorialViewHolder(itemView);

            return holder;
        }

        @Override
        public void onBindViewHolder(final BasicTutorialViewHolder holder, final int position) {
            final TutorialItem item = items.get(position);
            holder.titleView.setText(item.title);
            holder.doneImage.setImageResource(R.drawable.ic_done_black_24dp);

            // Recycled holders may carry a previous row's icon state, so both visible and
            // invisible are set explicitly each time.
            holder.doneImage.setVisibility(item.isRead ? View.VISIBLE : View.INVISIBLE);


            // The listener is rebuilt per bind with the adapter, the bound item, its position and
            // the holder.
            holder.rootView.setOnClickListener(new BasicTutorialClickListener(this, item, position, holder));


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class BasicTutorialViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public View rootView;
            public ImageView doneImage;

            public BasicTutorialViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                titleView = itemView.findViewById(R.id.txtTitle);
                doneImage = itemView.findViewById(R.id.image_done);
            }
        }

    }
}
