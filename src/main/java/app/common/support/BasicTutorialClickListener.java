/*
 * A tap on a row persists a flag, updates the row's model and shows its done mark, then starts the
 * tutorial page. The static helper holds the steps shared by all three list listeners, so a change
 * to how read state is stored belongs there.
 */
package app.common.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alleno.learnc.Basic_tutorial;
import com.alleno.learnc.R;
import com.alleno.learnc.Tutorial;

/**
 * Opens a basic tutorial row: stores its read flag, shows its done mark and opens its page.
 */
public class BasicTutorialClickListener implements View.OnClickListener {
	public final Basic_tutorial.BasicTutorialAdapter adapter;
	public final TutorialItem item;
	public final int position;
	public final Basic_tutorial.BasicTutorialAdapter.BasicTutorialViewHolder holder;

	public BasicTutorialClickListener(Basic_tutorial.BasicTutorialAdapter adapter, TutorialItem item, int position,
			Basic_tutorial.BasicTutorialAdapter.BasicTutorialViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		// Marking happens before the page starts, so the row is already marked when the user
		// returns to the list.
		markRead(context, R.string.basic_tutorial_isread_key, position, item, holder.doneImage);
		// Type 1 selects the basic pages, and uri carries the zero-based row.
		context.startActivity(new Intent(context, Tutorial.class).putExtra("uri", position).putExtra("type", 1));
	}

	/**
	 * Stores the row's read flag under the list's key plus "_" plus its position, marks the item
	 * read and shows its done mark. The other lists' listeners share it.
	 */
	public static void markRead(Context context, int isReadKey, int position, TutorialItem item, ImageView doneImage) {
		DataStorage dataStorage = new DataStorage(context, context.getString(R.string.data_storage_file));
		// The key is the list's key string plus "_" plus the row. For the basic list and row 1
		// that is the basic key plus "_1", which the test seeds to get row 1 marked.
		dataStorage.editor.putBoolean(context.getString(isReadKey) + "_" + position, true);
		// commit writes synchronously, so a list built right after this reads the new flag.
		dataStorage.editor.commit();
		item.isRead = true;
		doneImage.setVisibility(View.VISIBLE);
	}
}
