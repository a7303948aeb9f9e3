/*
 * Concrete onboarding binding. A static table maps seven view IDs to slots 1 to 7, mapBindings
 * fills an eight-slot array with the root frame in slot 0, and the constructor routes the slots to
 * the base class out of table order. With no variables declared, a binding pass just clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.welravel.R;

import me.grantland.widget.AutofitTextView;

public final class OnboardingPagerBinding extends OnboardingBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public OnboardingPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private OnboardingPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot routing is 6 for the dots indicator, 7 for the next button, 4 for the description,
        // 3 for the title, 1 for the content layout and 5 for the view pager; for example,
        // R.id.on_boarding_page_description is slot 4 and becomes descriptionView.
        super(bindingComponent, root, (DotsIndicator)bindings[6], (MaterialButton)bindings[7], (AutofitTextView)bindings[4], (AutofitTextView)bindings[3], (LinearLayout)bindings[1], (ViewPager2)bindings[5]);
        // Slot 2 is cast but not kept, so only its type is checked; a view of another type there
        // throws ClassCastException.
        ImageButton titleImage = (ImageButton)bindings[2];
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        root.setTag(R.id.dataBinding, this);
        // Runs after the root tag is set, so the scheduled rebind sees a fully built binding.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIds.put(R.id.onboarding_content, 1);
        viewIds.put(R.id.welravel_title_image, 2);
        viewIds.put(R.id.on_boarding_page_title, 3);
        viewIds.put(R.id.on_boarding_page_description, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.dots_indicator, 6);
        viewIds.put(R.id.next_button, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
