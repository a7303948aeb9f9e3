/*
 * Runs the sign-in screen: it inflates the form, hands each button to a shared click-listener
 * class, and enables the submit button only while both fields hold text. Outcomes come back as
 * LiveData flags on the activity-scoped LoginViewModel, observed for the life of the view. A true
 * signedIn goes to the progress screen and shows a snackbar. signInFailed switches the form and
 * progress bar, and userNotConfirmed resends the sign-up code and opens email verification.
 * signedIn is cleared before observing and signInFailed on every resume, so values left over from
 * an earlier visit do not fire again.
 */
package de.welravel.fragment.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import auth.ErrorConsumer
import auth.LoginViewModel
import auth.ResultConsumer
import com.amplifyframework.core.Amplify
import listeners.SharedClickListener
import listeners.SharedClickListener2
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.SignInBinding
import de.welravel.R
import de.welravel.helper.Constants
import app.map.ActionClickListener
import app.map.FragmentActionClickListener
import navigation.ActionGlobalVerifyEmailFromSignin
import util.ViewFinder

class SigninFragment : Fragment() {

    companion object {
        @JvmField val defaultFlag = 0
    }

    /**
     * Scoped to the host activity, so every fragment of that activity asking for LoginViewModel
     * gets this same instance and its flags.
     */
    val viewModel: LoginViewModel by activityViewModels()
    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: SignInBinding

    // The form, as the sign-in button's handler reads it.
    fun getBinding(): SignInBinding = binding

    // The submit button is only enabled while both email and password are filled in.
    private fun updateSubmitState() {
        // For example, email "a@b" with an empty password disables the button. This runs only on
        // text changes, so the state before the first edit comes from the layout.
        binding.registerButton.isEnabled = binding.emailAddress.text.isNotEmpty() && binding.password.text.isNotEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the returned root itself, so the view is not attached to
        // the container here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Under the signInFailed observer below, false sets formLayout to GONE.
        viewModel.signInFailed.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener receives this fragment and an integer that the listener class interprets.
        binding.cardView.setOnClickListener(SharedClickListener2(this, 8))
        binding.registerButton.setOnClickListener(ActionClickListener(this, 8))
        binding.googleSignInButton.setOnClickListener(SharedClickListener(this, 11))
        binding.loginButton.setOnClickListener(FragmentActionClickListener(this, 9))

        binding.emailAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Observers are bound to the view lifecycle. They are dropped when the view is destroyed
        // and not stacked when it is recreated.
        // A sign-in that an earlier visit already acted on is cleared first, since LiveData hands
        // its latest value to every new observer.
        viewModel.signedIn.value = false
        viewModel.signedIn.observe(this.viewLifecycleOwner, { signedIn ->
            signedIn.apply {
                if (this) {
                    binding.progressBar.visibility = View.GONE
                    val parentActivity = this@SigninFragment.activity
                    // If activity is null, the safe call gives null and the cast to ViewGroup
                    // throws.
                    val rootView = parentActivity?.findViewById<View>(android.R.id.content) as ViewGroup
                    val childViewGroup = rootView.getChildAt(0) as ViewGroup
                    ViewFinder.findNavController(this@SigninFragment).navigate(R.id.action_global_progressFragment, null, null)
                    // The snackbar is anchored to the first child of the content root, which
                    // therefore has to be a ViewGroup.
                    Snackbar.make(childViewGroup, getString(R.string.signin_complete), Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
        viewModel.signInFailed.observe(this.viewLifecycleOwner, { signInFailed ->
            val visibility = if (signInFailed) View.VISIBLE else View.GONE
            binding.formLayout.visibility = visibility
            if(signInFailed) {
                binding.progressBar.visibility = View.GONE
            }
        })
        // An unconfirmed account gets a new sign-up code and is sent to email verification.
        viewModel.userNotConfirmed.observe(this.viewLifecycleOwner, { userNotConfirmed ->
            if (userNotConfirmed) {
                binding.progressBar.visibility = View.GONE
                // Reset before acting, so a later observer receiving the latest value does not
                // resend the code again.
                viewModel.userNotConfirmed.value = false
                // The email kept in the view model serves as the user name for the resend. Success
                // and failure go to consumers built with fixed codes.
                Amplify.Auth.resendSignUpCode(viewModel.email,
                    ResultConsumer(0),
                    ErrorConsumer(2)
                )
                val actionGlobalVerifyEmailFromSignin =
                    ActionGlobalVerifyEmailFromSignin(Constants.VerificationReason.NEW_ACCOUNT)
                ViewFinder.findNavController(this@SigninFragment).navigate(actionGlobalVerifyEmailFromSignin)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
