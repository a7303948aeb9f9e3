/*
 * Binds the ride recording screen, which embeds two copies of an included badge layout and one
 * view bound through IncludedLayoutBinding. mapBindings fills forty-six slots using both sIncludes
 * and sViewsWithIds. The private constructor hands the slots to the base, adopts the two badge
 * bindings as contained bindings and clears the layout tags. executeBindings, hasPendingBindings
 * and invalidateAll each act on this binding first and then on both badges, so the badges rebind
 * and report pending work together with the screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import de.welravel.helper.CustomMapView;
import de.welravel.helper.CustomTextView;
import de.welravel.helper.chart.AltitudeChart;
import de.welravel.helper.chart.SpeedChart;

import eightbitlab.com.blurview.BlurView;

import app.ui.binding.IncludedLayoutBinding;

public final class RecordingScreenBindingImpl extends RecordingScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // state variables
    public long mDirtyFlags = -1L;

    static {
        // IncludedLayouts is sized to the same 46 slots that mapBindings uses. Each setIncludes
        // call says that the view in one slot contains an include of badge_pro_only whose binding
        // is stored in another slot: slot 2 into slot 5, and slot 3 into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(2, new String[]{"badge_pro_only"}, new int[]{5}, new int[]{de.welravel.R.layout.badge_pro_only});
        sIncludes.setIncludes(3, new String[]{"badge_pro_only"}, new int[]{6}, new int[]{de.welravel.R.layout.badge_pro_only});
        // Slots 1 to 3 have no id entry and are found through the views' binding tags, while slots
        // 5 and 6 hold the badge bindings rather than views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.welravel.R.id.slider_layout, 4);
        sViewsWithIds.put(de.welravel.R.id.map, 7);
        sViewsWithIds.put(de.welravel.R.id.text_ride_title, 8);
        sViewsWithIds.put(de.welravel.R.id.card_ride_title, 9);
        sViewsWithIds.put(de.welravel.R.id.ride_title, 10);
        sViewsWithIds.put(de.welravel.R.id.text_ride_desc, 11);
        sViewsWithIds.put(de.welravel.R.id.card_ride_desc, 12);
        sViewsWithIds.put(de.welravel.R.id.ride_description, 13);
        sViewsWithIds.put(de.welravel.R.id.text_ride_feel, 14);
        sViewsWithIds.put(de.welravel.R.id.no_images_yet_layout, 15);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_images, 16);
        sViewsWithIds.put(de.welravel.R.id.card_start_end_time, 17);
        sViewsWithIds.put(de.welravel.R.id.time_slider, 18);
        sViewsWithIds.put(de.welravel.R.id.tv_start_time, 19);
        sViewsWithIds.put(de.welravel.R.id.tv_end_time, 20);
        sViewsWithIds.put(de.welravel.R.id.layout_speed_history, 21);
        sViewsWithIds.put(de.welravel.R.id.no_pro_speed_chart, 22);
        sViewsWithIds.put(de.welravel.R.id.speed_chart_layout, 23);
        sViewsWithIds.put(de.welravel.R.id.speed_chart_label, 24);
        sViewsWithIds.put(de.welravel.R.id.speed_chart, 25);
        sViewsWithIds.put(de.welravel.R.id.speed_pro_curtain_blur_view, 26);
        sViewsWithIds.put(de.welravel.R.id.speed_chart_label_locked, 27);
        sViewsWithIds.put(de.welravel.R.id.speed_pro_button, 28);
        sViewsWithIds.put(de.welravel.R.id.time_value, 29);
        sViewsWithIds.put(de.welravel.R.id.distance_value, 30);
        sViewsWithIds.put(de.welravel.R.id.max_speed_value, 31);
        sViewsWithIds.put(de.welravel.R.id.avg_speed_value, 32);
        sViewsWithIds.put(de.welravel.R.id.min_altitude_value, 33);
        sViewsWithIds.put(de.welravel.R.id.max_altitude_value, 34);
        sViewsWithIds.put(de.welravel.R.id.card_calories, 35);
        sViewsWithIds.put(de.welravel.R.id.calories_value, 36);
        sViewsWithIds.put(de.welravel.R.id.layout_altitude_history, 37);
        sViewsWithIds.put(de.welravel.R.id.no_pro_altitude_chart, 38);
        sViewsWithIds.put(de.welravel.R.id.altitude_chart_label, 39);
        sViewsWithIds.put(de.welravel.R.id.altitude_chart, 40);
        sViewsWithIds.put(de.welravel.R.id.altitude_pro_curtain_blur_view, 41);
        sViewsWithIds.put(de.welravel.R.id.altitude_chart_label_locked, 42);
        sViewsWithIds.put(de.welravel.R.id.altitude_pro_button, 43);
        sViewsWithIds.put(de.welravel.R.id.button_export, 44);
        sViewsWithIds.put(de.welravel.R.id.button_save, 45);
    }

    public RecordingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes lets mapBindings bind each included badge layout and store its binding
        // object, not its root view, in slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private RecordingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two AbstractProBinding arguments come from slots 5 and 6 because those slots hold
        // include bindings. bindings[4] is wrapped with IncludedLayoutBinding.bind, and null is
        // passed when no view was found for slider_layout. Ids such as text_ride_title (8) or
        // card_ride_desc (12) fill slots that no argument uses. Several arguments share a type, so
        // a swapped pair still compiles.
        super(bindingComponent, root, (AltitudeChart) bindings[40], (TextView) bindings[39],
                (AbstractProBinding) bindings[6], (MaterialButton) bindings[43], (BlurView) bindings[41],
                (CustomTextView) bindings[32], (MaterialButton) bindings[44], (MaterialButton) bindings[45],
                (TextView) bindings[36], (MaterialCardView) bindings[1], (MaterialCardView) bindings[9],
                (CustomTextView) bindings[30], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[21],
                (CustomMapView) bindings[7], (CustomTextView) bindings[34], (CustomTextView) bindings[31],
                (CustomTextView) bindings[33], (LinearLayout) bindings[15], (ImageView) bindings[38],
                (ImageView) bindings[22], (RecyclerView) bindings[16], (EditText) bindings[13],
                (EditText) bindings[10],
                bindings[4] != null ? IncludedLayoutBinding.bind((View) bindings[4]) : null,
                (SpeedChart) bindings[25], (TextView) bindings[24], (AbstractProBinding) bindings[5],
                (MaterialButton) bindings[28], (BlurView) bindings[26], (Slider) bindings[18],
                (CustomTextView) bindings[29], (TextView) bindings[20], (TextView) bindings[19]);
        // make this binding the container of the included badge bindings
        ViewDataBinding altitudeBadge = this.altitudeProBadge;
        if (altitudeBadge != null) {
            // With a containing binding set, a rebind request from the badge is forwarded to this
            // binding, so the badges update inside this binding's pass.
            setContainedBinding(altitudeBadge);
        }
        this.statsCard.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        ViewDataBinding speedBadge = this.speedProBadge;
        if (speedBadge != null) {
            setContainedBinding(speedBadge);
        }
        root.setTag(de.welravel.R.id.dataBinding, this);
        // This comes after both setContainedBinding calls, so the badge invalidations it triggers
        // are forwarded to this binding. It leaves mDirtyFlags at 4 instead of -1.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // After clearing its own flag, this runs each badge's pending bindings within the same
        // pass.
        executeBindingsOn(speedProBadge);
        executeBindingsOn(altitudeProBadge);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The badge checks run outside this binding's lock. The result is true if this binding or
        // either badge has work, checked in that order.
        if (speedProBadge.hasPendingBindings()) {
            return true;
        }
        if (altitudeProBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind. hasPendingBindings and executeBindings
            // only compare against zero, so 4 and the 1 used by the other bindings behave alike
            // here.
            mDirtyFlags = 4L;
        }
        speedProBadge.invalidateAll();
        altitudeProBadge.invalidateAll();
        // The badges are invalidated before requestRebind, so the scheduled pass finds them dirty
        // and has work to run for them.
        requestRebind();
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
