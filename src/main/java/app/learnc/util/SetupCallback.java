/*
 * Implements the ads library's initialisation callback for the tutorial page with an empty body,
 * so completion changes nothing there.
 */
package app.learnc.util;

import com.alleno.learnc.Tutorial;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The tutorial page's ads initialisation listener; nothing waits for it.
 */
public class SetupCallback implements OnInitializationCompleteListener {
	public final Tutorial activity;

	public SetupCallback(Tutorial activity) {
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
	}
}
