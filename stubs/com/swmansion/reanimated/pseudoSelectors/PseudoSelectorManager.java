// Stand-in for the animation library's PseudoSelectorManager: the view holds the applied state as its tag.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;

import unnamed.SelectorState;

public final class PseudoSelectorManager {
    public static void k(View view, SelectorState state) {
        view.setTag(state);
    }
}
