/*
 * Runs one of many screen actions from a single click listener class. The constructor stores a
 * target object and an int type, and onClick switches on the type, casts the target to the class
 * that case expects and runs that screen's action. Types 0 to 10 each have their own case, and any
 * other value treats the target as a DefaultAlertDialog and forwards to its cancel handler. If the
 * target does not match its type, the cast throws ClassCastException. Case 7 renders the ride
 * summary to a PNG in app storage and opens a share chooser for it.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.amplifyframework.core.Amplify;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.welravel.R;
import de.welravel.fragment.RidePickerFragment;
import de.welravel.fragment.signin.SigninFragment;
import de.welravel.fragment.signin.SigninOptionsFragment;
import de.welravel.fragment.signin.SignupEmailFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.utils.DefaultAlertDialog;
import de.welravel.helper.utils.WeightUnitPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dialogs.ResetPasswordDialog;
import app.dialogs.SelectDateBottomSheet;
import app.dialogs.SetGoalDialog;
import app.onboarding.SettingsOnboardingFragment;
import app.onboarding.WeightUnitListener;
import app.ui.binding.SelectDateBinding;
import app.ui.binding.ShareSummaryBaseBinding;
import app.ui.binding.WeightPickerBinding;
import auth.ErrorConsumer;
import auth.LoginViewModel;
import auth.ResultConsumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rideshare.RideShareFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick, and with it the class that target is cast to.
     */
    public final int type;
    /**
     * The screen object the action runs on. Its class must match the type, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // Stays null unless case 7 writes the PNG without an exception. Only a non-null file leads
        // to the analytics event and the share intent.
        File file = null;
        switch (type) {
            // Written first, but Java matches cases by value, so this covers every type outside 0
            // to 10, negative values included.
            default: {
                DefaultAlertDialog.onCancelButtonClick((DefaultAlertDialog)this.target, view);
                break;
            }
            case 10: {
                final SignupEmailFragment fragment = (SignupEmailFragment)this.target;
                // Cases 10 and 9 both pop the back stack of the navigation controller that hosts
                // the fragment.
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            case 9: {
                final SigninOptionsFragment fragment = (SigninOptionsFragment)this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            case 8: {
                final SigninFragment fragment = (SigninFragment)this.target;
                // The progress bar is shown before sign-in starts. The fields are read at click
                // time, and empty fields go to signIn as empty strings, together with false as the
                // third argument.
                fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                final String email = fragment.getBinding().emailAddress.getText().toString();
                final String password = fragment.getBinding().password.getText().toString();
                fragment.getViewModel().signIn(email, password, false);
                break;
            }
            case 7: {
                // Saves a screenshot of the ride summary as PNG and shares it
                final RideShareFragment fragment = (RideShareFragment)this.target;
                final ShareSummaryBaseBinding binding = fragment.binding;
                // A null binding throws UninitializedPropertyAccessException. The following throw
                // null is never reached and only ends the branch for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final DotsIndicator indicator = binding.dotsIndicator;
                // The dots indicator is hidden for the capture and gets its visibility back after it.
                final int indicatorVisibility = indicator.getVisibility();
                ExtentionKt.gone(indicator);
                final ShareSummaryBaseBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ConstraintLayout screenshotArea = binding2.screenshot.screenshotArea;
                // The capture runs while the indicator is gone. The next line restores its earlier
                // visibility even when the bitmap is null.
                final Bitmap bitmap = ExtentionKt.asBitmap(screenshotArea);
                indicator.setVisibility(indicatorVisibility);
                if (bitmap != null) {
                    // The target folder is the app's package folder under the external storage
                    // root.
                    final File directory = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/"
                            + App.Companion.getApplication().getApplicationContext().getPackageName() + "/Files");
                    File imageFile;
                    // mkdirs is only tried when the folder is missing. If it fails, imageFile
                    // stays null, the error is logged and nothing is shared.
                    if (!directory.exists() && !directory.mkdirs()) {
                        imageFile = null;
                    }
                    else {
                        // The name has minute resolution, so two shares within the same minute get
                        // the same file name, and the second write replaces the first.
                        final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(new Date());
                        final String fileName = "MI_" + timeStamp + ".png";
                        imageFile = new File(directory.getPath() + File.separator + fileName);
                    }
                    final String tag = RideShareFragment.TAG;
                    if (imageFile == null) {
                        vd.a_2.c(tag).f("Error creating media file, check storage permissions: ");
                    }
                    else {
                        try {
                            final FileOutputStream stream = new FileOutputStream(imageFile);
                            // PNG is lossless, so Android ignores the quality value 90 for this
                            // format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                            stream.close();
                            // The file is set only after the stream has closed without an
                            // exception, so a failed write never gets shared.
                            file = imageFile;
                        }
                        catch (FileNotFoundException e) {
                            vd.a_2.c(tag).f("File not found: %s", e.getMessage());
                        }
                        catch (IOException e) {
                            vd.a_2.c(tag).f("Error accessing file: %s", e.getMessage());
                        }
                    }
                    if (file != null) {
                        // The event is logged before the context check, so it is counted even when
                        // the fragment is detached and no chooser opens.
                        analytics.AnalyticsProvider.get().logEvent(new Bundle(), "shared_ride");
                        final Context context = fragment.getContext();
                        if (context != null) {
                            // The authority is the package name plus ".fileprovider" and must
                            // match a FileProvider declared by the app. The content URI and the
                            // read-grant flag let the chosen app read the file.
                            final Uri uri = FileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
                            final Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "image/*");
                            fragment.startActivity(Intent.createChooser(intent, "Share ride with"));
                        }
                    }
                }
                break;
            }
            case 6: {
                final SelectDateBottomSheet fragment = (SelectDateBottomSheet)this.target;
                // Reports the sheet's current selectedDate. Unlike case 3, this case does not
                // dismiss the sheet.
                fragment.listener.onDateSelected(fragment.selectedDate);
                break;
            }
            case 5: {
                final SettingsOnboardingFragment fragment = (SettingsOnboardingFragment)this.target;
                if (fragment.getContext() != null) {
                    final WeightPickerBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The listener wraps the weight picker binding, so the unit chosen in the
                    // dialog goes to that binding.
                    final DialogFragment dialog = new WeightUnitPickerDialog(new WeightUnitListener(binding));
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // The dialog is shown only when the fragment has both a context and an
                            // activity. The fragment's own tag is used as the dialog tag.
                            dialog.show(supportFragmentManager, fragment.getTag());
                        }
                    }
                }
                break;
            }
            case 4: {
                final SetGoalDialog dialog = (SetGoalDialog)this.target;
                // The close button cancels: the listener hears it before the dialog closes.
                dialog.listener.onCancel();
                dialog.dismiss();
                break;
            }
            case 3: {
                final SelectDateBottomSheet sheet = (SelectDateBottomSheet)this.target;
                // Clears all card styles, then highlights only the all-time card, stores ALL_TIME
                // as the selection, notifies the listener and closes the sheet.
                sheet.resetButtonStyles();
                final SelectDateBinding binding = sheet.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final MaterialCardView cardAllTime = binding.cardAllTime;
                SelectDateBottomSheet.applySelectedStyle(cardAllTime);
                final Constants.StatisticsDate date = sheet.selectedDate = Constants.StatisticsDate.ALL_TIME;
                sheet.listener.onDateSelected(date);
                sheet.dismiss();
                break;
            }
            case 2: {
                final ResetPasswordDialog dialog = (ResetPasswordDialog)this.target;
                final String email = ((EditText)dialog.getBinding().emailAddress).getText().toString();
                final LoginViewModel viewModel = (LoginViewModel)dialog.viewModel.getValue();
                // The email is stored on the shared view model before the reset request.
                viewModel.email = email;
                // The reset request runs asynchronously with the two consumers as callbacks. The
                // navigation and dismiss below run at once and do not wait for the result.
                Amplify.Auth.resetPassword(email, new ResultConsumer(1), new ErrorConsumer(3));
                NavHostFragment.findNavController(dialog).navigate(R.id.resetPassword, null, null);
                dialog.dismiss();
                break;
            }
            case 1: {
                ((RidePickerFragment)this.target).showDialog();
                break;
            }
            case 0: {
                ((Function0)this.target).invoke();
                break;
            }
        }
    }

    /**
     * The parameters come in the order target, type, which is the reverse of the field
     * declarations.
     */
    public ActionClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
