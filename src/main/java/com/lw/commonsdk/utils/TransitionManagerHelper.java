package com.lw.commonsdk.utils;

import android.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Desc: Animated layout changes.
 */
public class TransitionManagerHelper {

    /**
     * Animates the changes made next to the layout of the scene root and its children.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
