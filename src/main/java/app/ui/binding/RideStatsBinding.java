/*
 * Concrete binding for the ride stats layout. mapBindings fills a 25-slot array: slot 0 is a
 * tagged LinearLayout, slots 1 to 3 are containers that each include a badge_pro_only layout whose
 * bindings land in slots 4 to 6, and slots 7 to 24 are the time, distance and calories views found
 * by id. Dirty state is one flag word guarded by synchronizing on this instance. Executing,
 * checking and invalidating bindings, and setting the lifecycle owner, all cascade to the three
 * badge bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.welravel.R;

public final class RideStatsBinding extends RideStatsBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(25);
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    String[] ss;
    int[] is;
    int[] layoutIds;

    // Container slot 1 hosts the badge stored in slot 4, which the constructor passes as the time
    // badge.
    ss = new String[]{"badge_pro_only"};
    is = new int[]{4};
    layoutIds = new int[]{R.layout.badge_pro_only};
    sIncludedLayouts.setIncludes(1, ss, is, layoutIds);

    // Container slot 2 hosts the badge in slot 5, passed as the distance badge.
    ss = new String[]{"badge_pro_only"};
    is = new int[]{5};
    layoutIds = new int[]{R.layout.badge_pro_only};
    sIncludedLayouts.setIncludes(2, ss, is, layoutIds);

    // Container slot 3 hosts the badge in slot 6, passed as the calories badge.
    ss = new String[]{"badge_pro_only"};
    is = new int[]{6};
    layoutIds = new int[]{R.layout.badge_pro_only};
    sIncludedLayouts.setIncludes(3, ss, is, layoutIds);

    // Ids map to slots in runs of six per card: time takes 7 to 12, distance 13 to 18 and calories
    // 19 to 24, each in the order card, curtain, icon, title, lock icon, description.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ride_time_card, 7);
    sViewsWithIds.put(R.id.ride_time_locked_curtain, 8);
    sViewsWithIds.put(R.id.ride_time_icon, 9);
    sViewsWithIds.put(R.id.ride_time_title, 10);
    sViewsWithIds.put(R.id.ride_time_lock_icon, 11);
    sViewsWithIds.put(R.id.ride_time_description, 12);
    sViewsWithIds.put(R.id.ride_distance_card, 13);
    sViewsWithIds.put(R.id.ride_distance_locked_curtain, 14);
    sViewsWithIds.put(R.id.ride_distance_icon, 15);
    sViewsWithIds.put(R.id.ride_distance_title, 16);
    sViewsWithIds.put(R.id.ride_distance_lock_icon, 17);
    sViewsWithIds.put(R.id.ride_distance_description, 18);
    sViewsWithIds.put(R.id.ride_calories_card, 19);
    sViewsWithIds.put(R.id.ride_calories_locked_curtain, 20);
    sViewsWithIds.put(R.id.ride_calories_icon, 21);
    sViewsWithIds.put(R.id.ride_calories_title, 22);
    sViewsWithIds.put(R.id.ride_calories_lock_icon, 23);
    sViewsWithIds.put(R.id.ride_calories_description, 24);
  }

  public RideStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewsWithIds));
  }
  private RideStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The badge slots are passed in reverse, 6, 5, 4, because the superclass takes calories,
    // distance, time in that order; the view arguments follow the same group order.
    super(bindingComponent, root,
        (AbstractProBinding) bindings[6],
        (AbstractProBinding) bindings[5],
        (AbstractProBinding) bindings[4],

        (MaterialCardView) bindings[19],
        (TextView) bindings[24],
        (ImageView) bindings[21],
        (ImageView) bindings[23],
        (View) bindings[20],
        (TextView) bindings[22],
        (MaterialCardView) bindings[13],
        (TextView) bindings[18],
        (ImageView) bindings[15],
        (ImageView) bindings[17],
        (View) bindings[14],
        (TextView) bindings[16],
        (MaterialCardView) bindings[7],
        (TextView) bindings[12],
        (ImageView) bindings[9],
        (ImageView) bindings[11],
        (View) bindings[8],
        (TextView) bindings[10]
    );

    ((LinearLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    ((ConstraintLayout) bindings[3]).setTag(null);
    // Each non-null badge is attached as a contained child binding of this one.
    if (proBadgeCalories != null) setContainedBinding(proBadgeCalories);
    if (proBadgeDistance != null) setContainedBinding(proBadgeDistance);
    if (proBadgeTime != null) setContainedBinding(proBadgeTime);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The badges run after this binding's flags are cleared, so an invalidation during their pass
    // is kept.
    executeBindingsOn(proBadgeTime);
    executeBindingsOn(proBadgeDistance);
    executeBindingsOn(proBadgeCalories);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }

    // Any one pending badge makes the whole binding pending.
    if (proBadgeTime.hasPendingBindings()) {
      return true;
    }
    if (proBadgeDistance.hasPendingBindings()) {
      return true;
    }
    if (proBadgeCalories.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending work.
      mDirtyFlags = 8;
    }

    proBadgeTime.invalidateAll();
    proBadgeDistance.invalidateAll();
    proBadgeCalories.invalidateAll();
    // Requested after the badges are invalidated, so the one scheduled pass covers them too.
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the owner to each badge lets their own lifecycle-aware bindings follow the same
    // owner as this layout.
    super.setLifecycleOwner(lifecycleOwner);
    proBadgeTime.setLifecycleOwner(lifecycleOwner);
    proBadgeDistance.setLifecycleOwner(lifecycleOwner);
    proBadgeCalories.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
