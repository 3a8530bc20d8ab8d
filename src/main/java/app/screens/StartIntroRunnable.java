/*
 * Runnable that moves from the splash screen to IntroActivity and then finishes the splash, so
 * Back does not return to it.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.pelrilix.sscenglish.pdf.Intro.IntroActivity;
import com.pelrilix.sscenglish.pdf.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntroRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public StartIntroRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.splashActivity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // startActivity is called before finish, with the splash activity as the Intent's context.
        activity.startActivity(new Intent(activity, IntroActivity.class));
        activity.finish();
    }
}
