/*
 * Abstract holder for the onboarding screen's views. A subclass sets them once through the
 * constructor, and the binding reports zero observable fields to the library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import me.grantland.widget.AutofitTextView;

public abstract class OnboardingBinding extends ViewDataBinding {
    public final DotsIndicator dotsIndicator;
    public final MaterialButton nextButton;
    public final AutofitTextView descriptionView;
    public final AutofitTextView titleView;
    public final LinearLayout contentLayout;
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored in the fields of the same name; the concrete subclass decides which
     * mapped slot feeds each one.
     */
    public OnboardingBinding(Object bindingComponent, View root, DotsIndicator dotsIndicator, MaterialButton nextButton, AutofitTextView descriptionView, AutofitTextView titleView, LinearLayout contentLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.dotsIndicator = dotsIndicator;
        this.nextButton = nextButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }
}
