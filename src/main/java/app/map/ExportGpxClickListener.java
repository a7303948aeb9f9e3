/*
 * Starts a GPX export of the shown ride for subscribed users. Action 0 checks the subscription
 * flag and then the write-storage permission. Without the permission it requests it; with the
 * permission it builds a time-stamped file name, stores it on the view model and launches a
 * create-document request titled with that name. Non-subscribers, and every action other than 0,
 * see the pro dialog instead.
 */
package app.map;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import viewmodel.RideDetailsViewModel;
import de.welravel.fragment.RideDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ExportGpxClickListener implements View.OnClickListener {
    public final int action;
    public final RideDetailsFragment fragment;

    public ExportGpxClickListener(RideDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RideDetailsFragment rideDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                // areEqual against TRUE treats a null or not-yet-set subscription value as not
                // subscribed.
                if (Intrinsics.areEqual(rideDetailsFragment.getProViewModel().subscribed.getValue(), Boolean.TRUE)) {
                    // -1 is checkSelfPermission's denied result; the permission answer goes to the
                    // activity under request code 1000, and this click stops there without
                    // exporting.
                    if (ContextCompat.checkSelfPermission(rideDetailsFragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                        ActivityCompat.requestPermissions(rideDetailsFragment.requireActivity(),
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
                    } else {
                        RideDetailsViewModel viewModel = rideDetailsFragment.getRideViewModel();
                        // The name is Ride_ followed by year, month and day, an underscore, then
                        // 24-hour hour, minute and second, and finally .gpx, formatted with the
                        // default locale.
                        String fileName = "Ride_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                                .format(Long.valueOf(new Date().getTime())) + ".gpx";
                        viewModel.exportFileName = fileName;
                        // Let the user pick where the GPX file is created
                        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.TITLE", rideDetailsFragment.getRideViewModel().exportFileName);
                        // The chosen location comes back through the fragment's activity result
                        // under request code 1001, and the name stored on the view model stays
                        // available there.
                        rideDetailsFragment.startActivityForResult(intent, 1001);
                    }
                } else {
                    rideDetailsFragment.showProDialog();
                }
                return;
            case 1:
                rideDetailsFragment.showProDialog();
                return;
            default:
                rideDetailsFragment.showProDialog();
                return;
        }
    }
}
