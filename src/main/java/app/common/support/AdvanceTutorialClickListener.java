/*
 * Reuses the basic list's static helper for the flag and the mark, so both tutorial lists keep
 * read state the same way and differ only in their key and page type. The view, the item and the
 * holder are all fixed when the listener is built for a row.
 */
package app.common.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alleno.learnc.Advance_Tutorial;
import com.alleno.learnc.R;
import com.alleno.learnc.Tutorial;

/**
 * Opens an advanced tutorial row: stores its read flag, shows its done mark and opens its page.
 */
public class AdvanceTutorialClickListener implements View.OnClickListener {
	public final Advance_Tutorial.AdvanceTutorialAdapter adapter;
	public final TutorialItem item;
	public final int position;
	public final Advance_Tutorial.AdvanceTutorialAdapter.AdvanceTutorialViewHolder holder;

	public AdvanceTutorialClickListener(Advance_Tutorial.AdvanceTutorialAdapter adapter, TutorialItem item, int position,
			Advance_Tutorial.AdvanceTutorialAdapter.AdvanceTutorialViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		BasicTutorialClickListener.markRead(context, R.string.advance_tutorial_isread_key, position, item, holder.doneImage);
		// Type 2 selects the advanced pages, and uri is the zero-based row. With type 2, uri 1
		// loads Advance/2.htm, as the page tests show.
		context.startActivity(new Intent(context, Tutorial.class).putExtra("uri", position).putExtra("type", 2));
	}
}
