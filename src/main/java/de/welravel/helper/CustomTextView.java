/*
 * Draws the part of its text from the first occurrence of a divider string to the end at a reduced
 * relative size. Example: with the defaults "%" and 0.5, the text 75% shows the % sign at half
 * size. The divider and scale come from the CustomTextView styled attributes when present, and
 * setText applies the span on every text change.
 */
package de.welravel.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import de.welravel.R;

public final class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {
    private String divider;
    private float scale;

    public CustomTextView(Context context) {
        super(context);
        this.divider = "%";
        this.scale = 0.5f;
    }

    public final String getDivider() {
        return this.divider;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setDivider(String divider) {
        this.divider = divider;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.divider = "%";
        this.scale = 0.5f;
        // Attribute index 1 of the styleable supplies the divider and index 0 supplies the scale.
        // A missing scale falls back to 0.5.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String string = attributes.getString(1);
        if (string != null) {
            this.divider = string;
        }
        this.scale = attributes.getFloat(0, 0.5f);
        // The text is set again because the super constructor applied the initial text before
        // divider and scale were assigned.
        setText(getText());
        // Recycling returns the TypedArray to the framework pool, so it must come after the last
        // read.
        attributes.recycle();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.divider = "%";
        this.scale = 0.5f;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0);
        String string = attributes.getString(1);
        if (string != null) {
            this.divider = string;
        }
        this.scale = attributes.getFloat(0, 0.5f);
        setText(getText());
        attributes.recycle();
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        boolean hasText;
        // Null text becomes an empty string, so the span logic and super.setText always receive a
        // non-null value.
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (spannableString.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }
        // divider is still null while the super constructor sets the initial text
        boolean hasDivider = this.divider != null;
        if (hasText & hasDivider) {
            // Only the first occurrence counts. Example: "12 km/h" with divider " " shrinks "
            // km/h", starting at index 2.
            int index = text.toString().indexOf(this.divider);
            if (index >= 0) {
                // Below API 26, all-caps is turned off whenever a span is applied.
                if (Build.VERSION.SDK_INT < 26) {
                    setAllCaps(false);
                }
                // The span runs from the divider to the end of the text with no flags, scaling
                // that range by the scale factor relative to the base size.
                spannableString.setSpan(new RelativeSizeSpan(this.scale), index, spannableString.length(), 0);
            }
        }
        super.setText(spannableString, type);
    }
}
