/*
 * Bridges a loaded program page to native code by running a script on it. The script reads the
 * first pre element's text and passes it to the object registered as INTERFACE.
 */
package app.common.support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alleno.learnc.Exmples;

/**
 * When a program page has loaded, hands the program's text (the page's pre block) to the
 * INTERFACE object.
 */
public class ExamplesWebViewClient extends WebViewClient {
	public final Exmples activity;

	public ExamplesWebViewClient(Exmples activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Runs on every finished load. If a page has no pre element, indexing [0] yields undefined
		// and reading innerText throws, so INTERFACE is not called.
		view.evaluateJavascript("INTERFACE.setProgramText(document.getElementsByTagName('pre')[0].innerText);", null);
	}
}
