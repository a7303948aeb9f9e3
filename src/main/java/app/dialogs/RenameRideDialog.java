/*
 * Lets the user edit a ride's title in a dialog. It obtains the RideDetailsViewModel through a
 * lazy reference, inflates the layout and finds the cancel and OK buttons, a card and the title
 * field by ID. It then makes the window background transparent and keeps the keyboard up.
 * onViewCreated fills the field with the current ride title and attaches the button listeners, and
 * onDismiss hides the keyboard.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.welravel.R;
import de.welravel.helper.ExtentionKt;

import java.util.LinkedHashMap;

import app.map.FragmentActionClickListener;
import viewmodel.RideDetailsViewModel;
import app.ui.binding.PricingRowViews;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RenameRideDialog extends DialogFragment {
  public PricingRowViews binding;
  public final LinkedHashMap cache = new LinkedHashMap();
  public final ViewModelLazy viewModel;
  public static final int defaultValue = 0;

  /**
   * The three suppliers fill the store, creation-extras and factory slots of createViewModelLazy,
   * in that order; the model is resolved on the first getValue, in onViewCreated.
   */
  public RenameRideDialog() {
    // View model shared with the hosting activity
    this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class),
        () -> androidx.activity.result.d_2.c(this, "requireActivity().viewModelStore"),
        () -> com.amazonaws.services.cognitoidentity.model.transform.a_2.a(this, "requireActivity().defaultViewModelCreationExtras"),
        () -> androidx.activity.m_2.b(this, "requireActivity().defaultViewModelProviderFactory"));
  }

  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Inflates with the fragment's own layout inflater rather than the one passed in, with no
    // parent and no attachment.
    View view = this.getLayoutInflater().inflate(R.layout.dialog_rename_ride, (ViewGroup)null, false);
    // id tracks the view being looked up, so the exception names the first one missing; for
    // example, card_email_address is named when both buttons were found.
    int id = R.id.btn_cancel;
    MaterialButton materialButton = (MaterialButton)ViewFinder.findChild(R.id.btn_cancel, view);
    if (materialButton != null) {
      id = R.id.btn_ok;
      MaterialButton materialButton2 = (MaterialButton)ViewFinder.findChild(R.id.btn_ok, view);
      if (materialButton2 != null) {
        id = R.id.card_email_address;
        MaterialCardView materialCardView = (MaterialCardView)ViewFinder.findChild(R.id.card_email_address, view);
        if (materialCardView != null) {
          id = R.id.ride_title;
          EditText editText = (EditText)ViewFinder.findChild(R.id.ride_title, view);
          if (editText != null) {
            // The binding's field names do not follow the views: the title EditText is read back
            // as subtitleText, and the two buttons as separator and titleText.
            binding = new PricingRowViews((LinearLayout)view, materialButton, materialButton2, materialCardView, editText);
            // If the fragment has no dialog or window, the styling is skipped and only the view is
            // returned.
            if (this.getDialog() != null) {
              Dialog dialog = this.getDialog();
              Intrinsics.checkNotNull(dialog);
              if (dialog.getWindow() != null) {
                dialog = this.getDialog();
                Intrinsics.checkNotNull(dialog);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Color 0 is fully transparent, so the default dialog background does not show
                // around the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog = this.getDialog();
                Intrinsics.checkNotNull(dialog);
                window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Keep the soft keyboard visible
                window.setSoftInputMode(4);
              }
            }
            return (LinearLayout)this.getBinding().container;
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Throws if called before onCreateView has built the binding; every other method reaches views
   * through it.
   */
  public final PricingRowViews getBinding() {
    PricingRowViews pricingRowViews = this.binding;
    if (pricingRowViews == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return pricingRowViews;
  }

  public final void onDestroyView() {
    super.onDestroyView();
    this.cache.clear();
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setStyle(0, R.style.Theme_AppCompat_Light_Dialog_Alert);
  }

  /**
   * The keyboard is hidden through the title field before the dialog is torn down; this needs the
   * binding, so it throws if the view was never created.
   */
  public final void onDismiss(DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    EditText editText = (EditText)this.getBinding().subtitleText;
    Intrinsics.checkNotNullExpressionValue(editText, "binding.rideTitle");
    ExtentionKt.hideKeyboard(editText);
    super.onDismiss(dialogInterface);
  }

  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    ((EditText)this.getBinding().subtitleText).setText(((RideDetailsViewModel)this.viewModel.getValue()).getRide().getTitle());
    EditText editText = (EditText)this.getBinding().subtitleText;
    Intrinsics.checkNotNullExpressionValue(editText, "binding.rideTitle");
    ExtentionKt.showKeyboard(editText);
    ((MaterialButton)this.getBinding().separator).setOnClickListener(new listeners.SharedClickListener(this, 3));
    ((MaterialButton)this.getBinding().titleText).setOnClickListener(new FragmentActionClickListener(this, 2));
  }
}
