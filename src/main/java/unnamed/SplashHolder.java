/*
 * Wraps a View in a nested Splash that the constructor creates once, so the holder's splash and
 * its view never change.
 */
package unnamed;

import android.view.View;

public class SplashHolder {
    public final Splash splash;

    public SplashHolder(View view) {
        splash = new Splash(view);
    }

    public static final class Splash {
        private final View view;

        Splash(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
