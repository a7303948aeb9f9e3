/*
 * Shows a confirmation whose title and message come from AlertDialogType. The result goes to an
 * AlertDialogListener given to the constructor. The view is inflated with data binding in
 * onCreateView and filled in onViewCreated, which needs the binding to be set first. The cancel
 * path is reached through ActionClickListener and the static onCancelButtonClick.
 */
package de.welravel.helper.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.map.ActionClickListener
import app.ui.binding.ButtonsDialogBindingBase
import de.welravel.R
import de.welravel.helper.utils.interfaces.AlertDialogListener

/**
 * Asks to confirm stopping the running ride or deleting a ride. The positive button answers
 * onPositiveClicked, the negative and close buttons onNegativeClicked; each closes the dialog.
 */
class DefaultAlertDialog(
    private val alertDialogType: AlertDialogType,
    private val positiveCallback: AlertDialogListener
) : DialogFragment() {

    /**
     * Set in onCreateView; reading it before that throws, which is why the wiring waits for
     * onViewCreated.
     */
    private lateinit var binding: ButtonsDialogBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_default_alert, container, false)
        // Makes the window behind the layout transparent, so only the layout's own background
        // shows. This is skipped when the fragment has no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both entries are string resource ids, destructured from a Pair.
        val (title, message) = when (alertDialogType) {
            AlertDialogType.RIDE_ACTIVE -> R.string.stop_ride_title to R.string.stop_ride_message
            AlertDialogType.DELETE_RIDE -> R.string.delete_ride_title to R.string.delete_ride_message
        }
        binding.titleText.setText(title)
        binding.messageText.setText(message)
        binding.primaryButton.setOnClickListener {
            // Dismisses before calling back, so the listener runs while this dialog is already
            // closing and may show another dialog.
            dismiss()
            positiveCallback.onPositiveClicked()
        }
        binding.secondaryButton.setOnClickListener(ActionClickListener(this, CANCEL))
        binding.closeButton.setOnClickListener(ActionClickListener(this, CANCEL))
    }

    companion object {
        /** A kind ActionClickListener does not list, so its default branch cancels this dialog. */
        private const val CANCEL = -1

        @JvmStatic
        fun onCancelButtonClick(dialog: DefaultAlertDialog, view: View) {
            dialog.dismiss()
            // Dismisses first and then reports the negative answer, in the same order as the
            // positive button.
            dialog.positiveCallback.onNegativeClicked()
        }
    }
}
