/*
 * Shows a screen for entering a confirmation code for the address in a LoginViewModel that is
 * shared with the activity, and reacts to the sign-up and sign-in results posted there.
 * onCreateView inflates the view with data binding. onViewCreated then enables the confirm button
 * only for a full-length code, passes card and button clicks to listener objects, and observes
 * four boolean flags. When signUpDone becomes true it calls signIn; signedIn or signInFailed then
 * hides the progress bar, navigates to the global progress destination and shows a snackbar. The
 * view model outlives this fragment, so each flag is cleared before it is observed.
 */
package de.welravel.fragment.signin

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.map.FragmentActionClickListener
import app.ui.binding.ConfirmationBindingBase
import auth.LoginViewModel
import listeners.SharedClickListener2
import com.google.android.material.snackbar.Snackbar
import de.welravel.R
import de.welravel.helper.Constants
import navigation.VerifyEmailFragmentArgs

class VerifyEmailFragment: Fragment()
{
    companion object {
        @JvmField val defaultFlag = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConfirmationBindingBase

    // The code input and the progress bar, as the confirm button's handler reads them.
    fun getBinding(): ConfirmationBindingBase = binding

    /**
     * Scoped to the activity, so the flags and the email persist across the sign-in screens; this
     * is why stale true values must be cleared here.
     */
    val viewModel by activityViewModels<LoginViewModel>()
    val navArgs: VerifyEmailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_email, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // reset observers
        viewModel.signUpDone.value = false
        // Setting false also makes the resetFailed observer hide the constraint layout again.
        viewModel.resetFailed.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardView.setOnClickListener(FragmentActionClickListener(this, 11))

        // The email is read once here, so a later change in the view model does not update this
        // text.
        binding.verifyDescription.text = getString(R.string.verify_email_hint) + " " + viewModel.email

        binding.confirmationCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, before: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The check is for exact equality, so a code one character short keeps the button
                // disabled.
                binding.button.isEnabled = (binding.confirmationCodeInput.length() == Constants.CONFIRMATION_CODE_LENGTH)
            }
        })

        binding.confirmationCodeInput.apply {
            // Appends to the existing filters rather than replacing them; input can never exceed
            // the code length, so in effect the watcher above checks only for a complete code.
            filters += InputFilter.LengthFilter(Constants.CONFIRMATION_CODE_LENGTH)
        }

        binding.button.setOnClickListener(SharedClickListener2(this, 9))

        // observers
        // Flags left true by an earlier visit are cleared before their observers are added:
        // onResume comes after the observers get them.
        viewModel.resetFailed.value = false
        // The first delivery is the false set just above, so the layout starts hidden until a
        // reset failure is posted.
        viewModel.resetFailed.observe(viewLifecycleOwner) { reset ->
            if (reset) {
                binding.constraintLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            } else
                binding.constraintLayout.visibility = View.GONE
        }

        viewModel.signUpDone.value = false
        viewModel.signUpDone.observe(viewLifecycleOwner) { signUpDone ->
            if (signUpDone)
                // The last argument is true only when this screen was reached for a new account.
                viewModel.signIn(viewModel.email, viewModel.newPassword, navArgs.reason == Constants.VerificationReason.NEW_ACCOUNT)
        }

        // The snackbar is anchored to the activity's top content view rather than this fragment's
        // view, because the fragment navigates away just before the snackbar is shown.
        val contentView: ViewGroup =
            (activity?.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        // One global action serves both the success and the failure path.
        val action = ActionOnlyNavDirections(R.id.action_global_progressFragment)

        // Cleared before observing, so a true value left by an earlier sign-in does not navigate
        // straight away.
        viewModel.signedIn.value = false
        viewModel.signedIn.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.visibility = View.GONE
                findNavController().navigate(action)
                Snackbar.make(contentView, getString(R.string.signin_complete), Snackbar.LENGTH_LONG).apply {
                    // The tint is read from contentView's context because this fragment may
                    // already be leaving after navigate.
                    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(contentView.context, R.color.cl_background))
                }.show()
            }
        }

        // Failure also leaves this screen. Only the snackbar text differs from success.
        // A failure left by the sign-in screen is cleared first: onResume comes after the observer gets it.
        viewModel.signInFailed.value = false
        viewModel.signInFailed.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.visibility = View.GONE
                findNavController().navigate(action)
                Snackbar.make(contentView, getString(R.string.signin_failed), Snackbar.LENGTH_LONG).apply {
                    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(contentView.context, R.color.cl_background))
                }.show()
            }
        }
    }
}
