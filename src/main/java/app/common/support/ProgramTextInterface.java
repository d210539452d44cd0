/*
 * Receives program text from page script off the UI thread and hands it to the UI thread through
 * post, where run sets it.
 */
package app.common.support;

import android.webkit.JavascriptInterface;
import android.widget.TextView;

/**
 * The program page's INTERFACE object: puts the text its script hands over into the program
 * text view, on the UI thread.
 */
public class ProgramTextInterface implements Runnable {
	public final TextView textView;
	public String text;

	public ProgramTextInterface(TextView textView) {
		this.textView = textView;
	}

	@JavascriptInterface
	public void setProgramText(String text) {
		this.text = text;
		// text holds only the latest value when run executes.
		textView.post(this);
	}

	@Override
	public void run() {
		textView.setText(text);
	}
}
