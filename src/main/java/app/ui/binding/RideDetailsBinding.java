/*
 * Binds the ride details layout. The static tables tell ViewDataBinding.mapBindings to fill a
 * 51-slot array: slots 0 to 2 are tagged containers, slots 3 and 4 receive the bindings of two
 * included badge_pro_only layouts, and slots 5 to 50 are views found by id. The private
 * constructor hands these slots to the superclass, attaches the child bindings and schedules a
 * first rebind. Dirty state is one flag word guarded by synchronizing on the instance, and
 * executing, checking and invalidating also cascade to the header and footer child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import de.welravel.R;
import de.welravel.helper.CustomMapView;
import de.welravel.helper.CustomTextView;
import de.welravel.helper.chart.AltitudeChart;
import de.welravel.helper.chart.SpeedChart;

import eightbitlab.com.blurview.BlurView;

public final class RideDetailsBinding extends TrackScreenBinding  {

    /**
     * Sized to the 51 slots of the binding array; each setIncludes call records which container
     * slot holds an include and which slot receives its binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = new ViewDataBinding.IncludedLayouts(51);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        String[] ss;
        int[] is;
        int[] layoutIds;
        // The container in slot 1 includes badge_pro_only, whose binding is stored in slot 3.
        ss = new String[]{"badge_pro_only"};
        is = new int[]{3};
        layoutIds = new int[]{R.layout.badge_pro_only};
        sIncludedLayouts.setIncludes(1, ss, is, layoutIds);

        // The container in slot 2 includes the same layout, with its binding stored in slot 4.
        ss = new String[]{"badge_pro_only"};
        is = new int[]{4};
        layoutIds = new int[]{R.layout.badge_pro_only};
        sIncludedLayouts.setIncludes(2, ss, is, layoutIds);

        // Maps view resource ids to array slots. Each slot must be unique and lie between 5 and
        // 50, because slots 0 to 4 are already taken and the array has 51 entries.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_navigate_back, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.btn_rename, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.card_start_end_time, 12);
        sViewsWithIds.put(R.id.time_slider, 13);
        sViewsWithIds.put(R.id.tv_start_time, 14);
        sViewsWithIds.put(R.id.tv_end_time, 15);
        sViewsWithIds.put(R.id.layout_speed_history, 16);
        sViewsWithIds.put(R.id.no_pro_speed_chart, 17);
        sViewsWithIds.put(R.id.speed_chart_label, 18);
        sViewsWithIds.put(R.id.speed_chart_layout, 19);
        sViewsWithIds.put(R.id.speed_chart, 20);
        sViewsWithIds.put(R.id.speed_pro_curtain_blur_view, 21);
        sViewsWithIds.put(R.id.speed_chart_label_locked, 22);
        sViewsWithIds.put(R.id.speed_pro_button, 23);
        sViewsWithIds.put(R.id.time_value, 24);
        sViewsWithIds.put(R.id.distance_value, 25);
        sViewsWithIds.put(R.id.max_speed_value, 26);
        sViewsWithIds.put(R.id.avg_speed_value, 27);
        sViewsWithIds.put(R.id.min_altitude_value, 28);
        sViewsWithIds.put(R.id.max_altitude_value, 29);
        sViewsWithIds.put(R.id.card_calories, 30);
        sViewsWithIds.put(R.id.calories_value, 31);
        sViewsWithIds.put(R.id.card_ride_desc, 32);
        sViewsWithIds.put(R.id.textView4, 33);
        sViewsWithIds.put(R.id.btn_edit_description, 34);
        sViewsWithIds.put(R.id.ride_details_desc, 35);
        sViewsWithIds.put(R.id.card_ride_difficulty, 36);
        sViewsWithIds.put(R.id.textView5, 37);
        sViewsWithIds.put(R.id.btn_edit_difficulty, 38);
        sViewsWithIds.put(R.id.ride_details_difficulty, 39);
        sViewsWithIds.put(R.id.no_images_yet_layout, 40);
        sViewsWithIds.put(R.id.recycler_view_images, 41);
        sViewsWithIds.put(R.id.layout_altitude_history, 42);
        sViewsWithIds.put(R.id.altitude_chart_label, 43);
        sViewsWithIds.put(R.id.no_pro_altitude_chart, 44);
        sViewsWithIds.put(R.id.altitude_chart, 45);
        sViewsWithIds.put(R.id.altitude_pro_curtain_blur_view, 46);
        sViewsWithIds.put(R.id.altitude_chart_label_locked, 47);
        sViewsWithIds.put(R.id.altitude_pro_button, 48);
        sViewsWithIds.put(R.id.button_export, 49);
        sViewsWithIds.put(R.id.button_save, 50);
    }


    public RideDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot. If a layout change moves or retypes a view,
     * both the id table and this argument list must change, otherwise the cast throws
     * ClassCastException.
     */
    private RideDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            // views
            (AltitudeChart) bindings[45],
            (TextView) bindings[43],
            (AbstractProBinding) bindings[4],
            (MaterialButton) bindings[48],
            (BlurView) bindings[46],

            (CustomTextView) bindings[27],
            (AppCompatImageButton) bindings[34],
            (AppCompatImageButton) bindings[38],
            (ImageButton) bindings[7],
            (ImageButton) bindings[9],
            (ImageButton) bindings[10],

            (MaterialButton) bindings[49],
            (TextView) bindings[31],
            (MaterialCardView) bindings[36],
            (CustomTextView) bindings[25],
            (ConstraintLayout) bindings[42],

            (ConstraintLayout) bindings[16],
            (CustomMapView) bindings[11],
            (CustomTextView) bindings[29],
            (CustomTextView) bindings[26],
            (CustomTextView) bindings[28],

            (LinearLayout) bindings[40],
            (ImageView) bindings[44],
            (ImageView) bindings[17],
            (RecyclerView) bindings[41],
            (EditText) bindings[35],

            (TextView) bindings[39],
            (SpeedChart) bindings[20],
            (TextView) bindings[18],
            (AbstractProBinding) bindings[3],
            (MaterialButton) bindings[23],

            (BlurView) bindings[21],
            (Slider) bindings[13],
            (CustomTextView) bindings[24],

            (TextView) bindings[8],
            (TextView) bindings[15],
            (TextView) bindings[14]
        );
        // Attaches the child binding as contained in this one; it is skipped when the slot stayed
        // null.
        if (includedHeader != null)
            setContainedBinding(includedHeader);

        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);

        if (includedFooter != null)
            setContainedBinding(includedFooter);

        // Storing this binding under the dataBinding tag id lets it be looked up from the root
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind, so the first pass covers this layout and
        // both children.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so an invalidateAll
            // that arrives afterwards sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Only the two child bindings have work; this layout binds no expressions of its own.
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are read under the lock, and then each child is asked in
            // turn; any one pending child makes the whole binding pending.
            if (mDirtyFlags != 0) return true;
        }
        if (includedFooter.hasPendingBindings())
            return true;
        if (includedHeader.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work. The flag is set before the children are
            // invalidated and the rebind is requested.
            mDirtyFlags = 0x4L;
        }
        includedFooter.invalidateAll();
        includedHeader.invalidateAll();
        // Schedules executeBindings instead of running it now, so repeated invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id returns false, which tells the caller it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
