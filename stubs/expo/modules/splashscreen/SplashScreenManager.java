// Stand-in for the splash screen manager: puts the splash view into a view group and shows it.
package expo.modules.splashscreen;

import android.view.View;
import android.view.ViewGroup;

import unnamed.SplashHolder;

public final class SplashScreenManager {
    public static void b(SplashHolder holder, ViewGroup group) {
        group.addView(holder.splash.getView());
    }

    public static void c(SplashHolder holder) {
        holder.splash.getView().setVisibility(View.VISIBLE);
    }
}
