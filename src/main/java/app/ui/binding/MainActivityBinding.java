/*
 * Binds the main screen layout. The public constructor runs one mapBindings pass over the root,
 * and the private one casts the views it found into the typed fields of MainNavigationBinding. The
 * binding holds no variables, and its dirty-flag word is all hasPendingBindings checks.
 * Construction and invalidateAll set that word, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public final class MainActivityBinding extends MainNavigationBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps 18 view ids to slots 1 to 18; slot 0 holds the layout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.toolbar, 1);
    sViewsWithIds.put(de.welravel.R.id.button_navigation, 2);
    sViewsWithIds.put(de.welravel.R.id.button_map, 3);
    sViewsWithIds.put(de.welravel.R.id.button_function, 4);
    sViewsWithIds.put(de.welravel.R.id.toolbar_title, 5);
    sViewsWithIds.put(de.welravel.R.id.toolbar_sub_title, 6);
    sViewsWithIds.put(de.welravel.R.id.nav_host_fragment, 7);
    sViewsWithIds.put(de.welravel.R.id.button_info_holder, 8);
    sViewsWithIds.put(de.welravel.R.id.button_info, 9);
    sViewsWithIds.put(de.welravel.R.id.layout_start_stop, 10);
    sViewsWithIds.put(de.welravel.R.id.button_add_image, 11);
    sViewsWithIds.put(de.welravel.R.id.button_stop, 12);
    sViewsWithIds.put(de.welravel.R.id.start_button, 13);
    sViewsWithIds.put(de.welravel.R.id.control_button_icon, 14);
    sViewsWithIds.put(de.welravel.R.id.start_stop, 15);
    sViewsWithIds.put(de.welravel.R.id.pause_resume, 16);
    sViewsWithIds.put(de.welravel.R.id.guideline, 17);
    sViewsWithIds.put(de.welravel.R.id.bottomNavigationView, 18);
  }

  /**
   * -1 marks everything dirty until invalidateAll, at the end of construction, narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the highest index, 18, plus one for slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order must follow MainNavigationBinding's constructor, not slot order; slot 18
    // (bottomNavigationView) goes first and slot 0 is passed as a ConstraintLayout. A view of
    // another type at any slot throws ClassCastException.
    super(
        bindingComponent,
        root,
        (BottomNavigationView) bindings[18],
        (ImageButton) bindings[11],
        (ImageButton) bindings[4],
        (ImageButton) bindings[9],
        (FrameLayout) bindings[8],
        (ImageButton) bindings[3],
        (ImageButton) bindings[2],
        (ImageButton) bindings[12],
        (AppCompatImageView) bindings[14],
        (ConstraintLayout) bindings[10],
        (ConstraintLayout) bindings[0],
        (MaterialCardView) bindings[13],
        (LinearLayout) bindings[1],
        (TextView) bindings[6],
        (TextView) bindings[5]);
    // bottomLayout is set by the superclass constructor just above, so this line has to come after
    // super.
    this.bottomLayout.setTag(null);
    // Registers this object under R.id.dataBinding so the library can find the binding again from
    // the root view.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Marks the binding dirty and requests the first rebind once every field is in place.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Only resets the flags; there are no variables whose values could be bound to views.
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notice never asks for a rebind.
        return false;
    }
}
