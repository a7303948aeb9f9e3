package de.welravel.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import de.welravel.R;

import me.grantland.widget.AutofitHelper;

/**
 * A {@link android.widget.TextView} that automatically resizes text to fit perfectly
 * within its bounds.
 */
public class CustomAutoFitTextView extends AppCompatTextView implements AutofitHelper.OnTextSizeChangeListener {

    private AutofitHelper mHelper;

    /**
     * Every constructor ends in init, so the helper and font are set however the view is inflated.
     */
    public CustomAutoFitTextView(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomAutoFitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomAutoFitTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The listener is registered here, so onTextSizeChange gets every size change the helper
        // makes.
        AutofitHelper helper = AutofitHelper.create(this, attrs, defStyle);
        helper.addOnTextSizeChangeListener(this);
        mHelper = helper;

        setTypeface(ResourcesCompat.getFont(context, R.font.campton));
    }

    @Override
    public void setLines(final int lines) {
        super.setLines(lines);

        // The TextView constructor can call setLines, setMaxLines and setTextSize before init has
        // run, while mHelper is still null.
        if (mHelper != null) {
            mHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);

        if (mHelper != null) {
            mHelper.setMaxLines(maxLines);
        }
    }

    /**
     * @return true if size-to-fit is enabled
     */
    public boolean isSizeToFit() {
        // Unlike the overrides, these methods assume construction has finished and mHelper is set.
        return mHelper.isEnabled();
    }

    /**
     * Enables size-to-fit.
     */
    public void setSizeToFit() {
        setSizeToFit(true);
    }

    /**
     * Set size-to-fit behavior.
     *
     * @param sizeToFit true if size-to-fit should be enabled
     */
    public void setSizeToFit(boolean sizeToFit) {
        mHelper.setEnabled(sizeToFit);
    }

    /**
     * @return the specified maximum text size in pixels
     */
    public float getMaxTextSize() {
        return mHelper.getMaxTextSize();
    }

    /**
     * Set the specified maximum text size in scaled pixels.
     *
     * @param size the max size in scaled pixels
     */
    public void setMaxTextSize(float size) {
        // Takes scaled pixels, while getMaxTextSize returns pixels, so the two match only where
        // the scaled density is 1.
        mHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * @return the specified minimum text size in pixels
     */
    public float getMinTextSize() {
        return mHelper.getMinTextSize();
    }

    /**
     * Set the specified minimum text size.
     *
     * @param size the min size in scaled pixels
     */
    public void setMinTextSize(int size) {
        // The int overload always uses sp; use the unit overload for other units.
        mHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set the specified minimum text size.
     *
     * @param unit the desired dimension unit
     * @param size the min size in the given units
     */
    public void setMinTextSize(int unit, float size) {
        mHelper.setMinTextSize(unit, size);
    }

    /**
     * Sets the max text size.
     *
     * @param unit the desired dimension unit
     * @param size the max text size in the given units
     */
    public void setMaxTextSize(int unit, float size) {
        mHelper.setMaxTextSize(unit, size);
    }

    /**
     * @return the amount of precision used to calculate the correct text size to fit within it's bounds.
     */
    public float getPrecision() {
        return mHelper.getPrecision();
    }

    /**
     * Set the amount of precision used to calculate the correct text size to fit within it's bounds. Lower precision is more
     * precise and takes more time.
     *
     * @param precision the amount to increment the text size by.
     */
    public void setPrecision(float precision) {
        // The helper is called only when the precision actually changes.
        if (mHelper.getPrecision() != precision) {
            mHelper.setPrecision(precision);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTextSize(int unit, float size) {
        // The view's size is set first, then passed on so the helper works from the same size.
        super.setTextSize(unit, size);
        if (mHelper != null) {
            mHelper.setTextSize(unit, size);
        }
    }

    /**
     * Override this if you want to watch for changes in your text size.
     *
     * @param oldSize old text size
     * @param newSize new text size
     */
    @Override
    public void onTextSizeChange(float oldSize, float newSize) {
    }

    public AutofitHelper getAutofitHelper() {
        return mHelper;
    }
}
