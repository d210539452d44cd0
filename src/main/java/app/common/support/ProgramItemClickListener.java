/*
 * Same steps as the tutorial lists, but it uses the practice program key and starts the program
 * page instead of the tutorial page.
 */
package app.common.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alleno.learnc.Exmples;
import com.alleno.learnc.Program;
import com.alleno.learnc.R;

/**
 * Opens a practice program row: stores its read flag, shows its done mark and opens the program
 * page with the row's title.
 */
public class ProgramItemClickListener implements View.OnClickListener {
	public final Program.ProgramAdapter adapter;
	public final TutorialItem item;
	public final int position;
	public final Program.ProgramAdapter.ProgramViewHolder holder;
	public final String title;

	public ProgramItemClickListener(Program.ProgramAdapter adapter, TutorialItem item, int position,
			Program.ProgramAdapter.ProgramViewHolder holder, String title) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.holder = holder;
		this.title = title;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		// The shared helper writes the flag under the practice program key plus "_" plus the row,
		// so row 1 becomes that key plus "_1", as the test reads back.
		BasicTutorialClickListener.markRead(context, R.string.practice_program_isread_key, position, item, holder.doneImage);
		// The title travels with the intent so the program page can show it. uri is the zero-based
		// row, so uri 2 loads Test/3.htm.
		context.startActivity(new Intent(context, Exmples.class).putExtra("title", title).putExtra("uri", position));
	}
}
