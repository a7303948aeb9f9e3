package de.welravel.fragment.signin

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import auth.LoginViewModel
import listeners.SharedClickListener
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.AbstractSignUpBinding
import de.welravel.R
import de.welravel.helper.gone
import de.welravel.helper.visible
import app.map.ActionClickListener
import app.map.FragmentActionClickListener
import navigation.SigninOptionsClickListener
import navigation.SigninOptionsFragmentArgs
import util.ViewFinder

class SigninOptionsFragment : Fragment() {

    companion object {
        @JvmField val defaultFlag = 0
    }

    private val viewModel: LoginViewModel by activityViewModels()
    // The same activity-scoped view model, for the Google button's handler.
    @JvmField val viewModelLazy = activityViewModels<LoginViewModel>()
    /**
     * The arguments come from the navigation action that opened this fragment. showSkipButton
     * decides whether the close or the skip button is shown.
     */
    private val navArgs: SigninOptionsFragmentArgs by navArgs()
    private lateinit var binding: AbstractSignUpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin_options, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When skipping is allowed, the skip button replaces the close button.
        if (navArgs.showSkipButton) {
            binding.closeButton.gone()
            binding.buttonSkipSignin.visible()
        }

        binding.closeButton.setOnClickListener(SigninOptionsClickListener(this, 0))
        binding.buttonSkipSignin.setOnClickListener(ActionClickListener(this, 9))

        val content = SpannableString(getString(R.string.already_registered))
        // The underline covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either end from being underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.signUpEmailButton.text = content
        binding.signUpEmailButton.setOnClickListener(SharedClickListener(this, 12))
        binding.signInOptionButton.setOnClickListener(FragmentActionClickListener(this, 10))
        binding.googleSignInButton.setOnClickListener(SigninOptionsClickListener(this, 1))

        // This matches SigninFragment without the progress bar. Only a true value leads to the
        // progress screen and a snackbar, and a false value is ignored.
        // A sign-in that an earlier visit already acted on is cleared first, since LiveData hands
        // its latest value to every new observer.
        viewModel.signedIn.value = false
        viewModel.signedIn.observe(this.viewLifecycleOwner, { signedIn ->
            signedIn.apply {
                if (this) {
                    val parentActivity = this@SigninOptionsFragment.activity
                    val rootView = parentActivity?.findViewById<View>(android.R.id.content) as ViewGroup
                    // It is anchored in the activity's content view so the snackbar stays after
                    // this fragment is navigated away from.
                    val childViewGroup = rootView.getChildAt(0) as ViewGroup
                    ViewFinder.findNavController(this@SigninOptionsFragment).navigate(R.id.action_global_progressFragment, null, null)
                    Snackbar.make(childViewGroup, getString(R.string.signin_complete), Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
