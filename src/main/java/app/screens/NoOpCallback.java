/*
 * Completion listener for Google Mobile Ads initialization that ignores the reported status;
 * INSTANCE is a single shared object, as the class holds no state.
 */
package app.screens;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
