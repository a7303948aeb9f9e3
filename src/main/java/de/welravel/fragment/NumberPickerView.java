/*
 * Keeps an int that is shown as text in the inflated horizontal picker layout. The less and more
 * buttons change it through setProgress, so the shown text and the stored value always move
 * together. Callers read it with getProgress and can attach a tap handler to the number itself.
 */
package de.welravel.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.welravel.R;

import kotlin.jvm.functions.Function0;

/**
 * Horizontal picker of a whole number (the weight on the settings and onboarding screens): less and more
 * step it by one within the weight sheet's 0..280, edit_progress shows it. Same layout as its sibling
 * de.welravel.helper.UnitPickerView.
 */
public final class NumberPickerView extends LinearLayout {

    /**
     * The value last passed to setProgress; it starts at 0 from the constructor.
     */
    private int progress;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this LinearLayout itself, so btn_less, btn_more and edit_progress become
        // its children and findViewById finds them.
        View.inflate(context, R.layout.numberpicker_horizontal, this);
        // The buttons clamp, but setProgress does not: a caller may set a value outside 0..280. A
        // less tap clamps it back to the range, for example 300 becomes 0 only after repeated
        // taps, while a more tap at 300 sets min(280, 301) = 280.
        findViewById(R.id.btn_less).setOnClickListener(view -> setProgress(Math.max(0, progress - 1)));
        findViewById(R.id.btn_more).setOnClickListener(view -> setProgress(Math.min(280, progress + 1)));
        // Shows "0" before any caller sets a value.
        setProgress(0);
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * Stores the value and writes it as decimal text, for example 72 shows "72".
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        ((TextView) findViewById(R.id.edit_progress)).setText(String.valueOf(progress));
    }

    /** A tap on the number (onboarding: opens the number sheet). */
    public final void setNumberClickListener(Function0<?> listener) {
        // The listener is kept inside the click lambda; a later call replaces the earlier one.
        findViewById(R.id.edit_progress).setOnClickListener(view -> listener.invoke());
    }

    /** The child views (btn_less, btn_more, edit_progress), as the Kotlin view cache did. */
    public final View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
