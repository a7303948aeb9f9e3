package de.welravel.helper.utils;

import de.welravel.R;

import i2.e0_2;

public final class TransitionAnimationManager {

    public static final TransitionAnimationManager INSTANCE = new TransitionAnimationManager();

    /**
     * One builder is shared by all calls, so each method sets all four fields before building; any
     * field skipped would keep the previous call's value.
     */
    private static final e0_2.a_2 navBuilder = new e0_2.a_2();

    private TransitionAnimationManager() {
    }

    /**
     * Call this method to animate the user to the left.
     */
    public final androidx.navigation.NavOptions animLeft() {
        navBuilder.g = R.anim.slide_in_left;
        navBuilder.h = R.anim.slide_out_right;
        navBuilder.i = R.anim.slide_in_right;
        navBuilder.j = R.anim.slide_out_left;
        return navBuilder.a();
    }

    /**
     * Call this method to animate the user to the right.
     */
    public final androidx.navigation.NavOptions animRight() {
        navBuilder.g = R.anim.slide_in_right;
        navBuilder.h = R.anim.slide_out_left;
        navBuilder.i = R.anim.slide_in_left;
        navBuilder.j = R.anim.slide_out_right;
        return navBuilder.a();
    }

    /**
     * Call this method to animate the view/fragment by fading
     */
    public final androidx.navigation.NavOptions fadeIn() {
        navBuilder.g = R.anim.fade_in;
        navBuilder.h = R.anim.fade_out;
        // Only the first pair fades; the second pair keeps the slide that animLeft uses.
        navBuilder.i = R.anim.slide_in_left;
        navBuilder.j = R.anim.slide_out_right;
        return navBuilder.a();
    }

}
