/*
 * Reloads each followed link into the same web view. The test sees the followed URL as the last
 * load.
 */
package app.learnc.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alleno.learnc.Tutorial;

/**
 * Keeps the coding site's pages inside the coding page's web view.
 */
public class CodingWebViewClient extends WebViewClient {
	public final Tutorial activity;

	public CodingWebViewClient(Tutorial activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
