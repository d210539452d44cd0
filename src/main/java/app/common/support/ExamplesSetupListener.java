/*
 * Implements the ads library's initialisation callback for the program page with an empty body, so
 * neither completion nor the returned status changes anything on that page.
 */
package app.common.support;

import com.alleno.learnc.Exmples;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The program page's ads initialisation listener; nothing waits for it.
 */
public class ExamplesSetupListener implements OnInitializationCompleteListener {
	public final Exmples activity;

	public ExamplesSetupListener(Exmples activity) {
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
	}
}
