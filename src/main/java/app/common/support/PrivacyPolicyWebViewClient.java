/*
 * Catches each navigation in the policy dialog and reloads it into the web view held from
 * construction.
 */
package app.common.support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alleno.learnc.MainActivity;

/**
 * Keeps a link followed in the privacy policy dialog inside the dialog's web view.
 */
public class PrivacyPolicyWebViewClient extends WebViewClient {
	public final MainActivity activity;
	public final WebView webView;

	public PrivacyPolicyWebViewClient(MainActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		webView.loadUrl(url);
		// Returning true tells the web view that this client handled the URL, so no outside app is
		// asked to open it.
		return true;
	}
}
