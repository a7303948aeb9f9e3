/*
 * Loads saved user settings into the screen's controls on every resume and writes them back to the
 * shared preferences from App on every pause, so each visit starts from the last saved values. Two
 * view models shared with the activity drive the purchase cards and the account card: the cards
 * hide when the subscription LiveData is true or an EventBus event confirms it, and the account
 * card refreshes on sign-in changes. A view model scoped to this fragment records whether its
 * sheet was open at pause so onResume can show it again. The paywall dialog is rebuilt in
 * onViewCreated, and a flag saved in onSaveInstanceState reopens it in onViewStateRestored, which
 * runs afterwards.
 */
package de.welravel.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import app.ui.binding.SettingsBaseBinding
import app.billing.BillingViewModel
import app.map.SettingsClickListener
import app.map.PrivacyPolicyClickListener
import app.map.SettingsLinkClickListener
import auth.LoginViewModel
import paywall.PaywallDialogFragment
import viewmodel.MapViewModel
import de.welravel.R
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.formatDate
import de.welravel.helper.gone
import de.welravel.helper.visible
import de.welravel.helper.utils.UserAttributes
import de.welravel.model.LanguageOption
import de.welravel.model.LanguageOptionKt.asLanguageOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.Locale

class SettingsFragment : Fragment() {

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Scoped to this fragment rather than the activity, so the wasShowing flag belongs to this
     * screen alone.
     */
    private val proDialogViewModel = viewModels<MapViewModel>()
    private val loginViewModel = activityViewModels<LoginViewModel>()
    private val settingsViewModel = activityViewModels<BillingViewModel>()
    lateinit var binding: SettingsBaseBinding

    companion object {
        /**
         * A last-sync time equal to this is shown as a dash instead of a date in
         * updateAccountCard.
         */
        const val DEFAULT_INT = 0
    }

    // The sheet open over this screen (language picker), for the handlers in app.map
    val proDialogManager get() = proDialogViewModel.value

    // The billing view model that holds the Become-Pro paywall (offerConfig)
    val viewModel get() = settingsViewModel.value

    // Hides the pro cards once a subscription is active
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun forceUpdateUI(event: Constants.ProgressEvent?) {
        // A null event and every other event value fall into the empty else branch.
        when (event) {
            Constants.ProgressEvent.FORCE_CHECK_PRO_UI -> {
                // Compared with true so that a null, not yet known, subscription state leaves the
                // cards as they are; this handler only hides the cards and never shows them.
                if (settingsViewModel.value.subscribed.value == true) {
                    binding.cardRestorePurchase.gone()
                    binding.becomeProCard.gone()
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        )
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Remember whether the dialog was open so onResume can show it again
        proDialogViewModel.value.apply {
            // isAdded is false when no dialog exists or it was never shown; the dialog is then
            // dismissed so it is not left over a paused screen.
            wasShowing = dialog?.isAdded ?: false
            dialog?.dismiss()
        }


        // The unit pickers keep the selected index as progress, so the saved string is the unit at
        // that index; for example, weight progress 1 with units [kg, lbs] saves "lbs". apply()
        // writes in the background.
        sharedPreferences.edit()
            .putInt("weight", binding.weightPicker.progress)
            .putString("distance_unit", binding.distanceUnitPicker.units[binding.distanceUnitPicker.progress])
            .putString("weight_unit", binding.weightUnitPicker.units[binding.weightUnitPicker.progress])
            .putBoolean("notification_sound_on", binding.notificationSwitch.isChecked)
            .putInt("auto_pause", binding.slider.value.toInt())
            .apply()
    }


    override fun onResume() {
        super.onResume()


        // Picks up sign-in or sync changes made while the screen was away.
        updateAccountCard()

        val weightPicker = requireView().findViewById<NumberPickerView>(R.id.weight)
        weightPicker.apply {
            progress = sharedPreferences.getInt("weight", Constants.DEFAULT_WEIGHT)
        }

        // The saved unit name goes back into the picker, the reverse of the index-to-name lookup
        // in onPause.
        sharedPreferences.getString("distance_unit", Constants.DistanceUnit.km.toString())?.let {
            binding.distanceUnitPicker.setProgress(it)
        }

        sharedPreferences.getString("weight_unit", Constants.WeightUnit.kg.toString())?.let {
            binding.weightUnitPicker.setProgress(it)
        }

        binding.notificationSwitch.isChecked =
            sharedPreferences.getBoolean("notification_sound_on", true)

        // The label uses the same format as the slider's change listener, so a stored 10 shows as
        // "10s".
        val autoPause = sharedPreferences.getInt("auto_pause", Constants.AUTO_PAUSE_THRESHOLD_DEFAULT)
        binding.slider.value = autoPause.toFloat()
        binding.pauseSecondsText.text = "${autoPause}s"
        // A missing language value falls back to English; uppercasing with Locale.ROOT keeps the
        // label independent of the device locale's casing rules.
        binding.selectedLanguageText.text = asLanguageOption(sharedPreferences.getString("language", LanguageOption.ENGLISH.short)?: LanguageOption.ENGLISH.short).short.uppercase(Locale.ROOT)

        proDialogViewModel.value.let { dialogManager ->
            if (dialogManager.wasShowing) {
                // Cleared before showing, so the flag reflects only what the most recent pause
                // recorded.
                dialogManager.wasShowing = false
                dialogManager.dialog?.show(parentFragmentManager, "SettingsFragment")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written only when a paywall exists; if the key is absent, the read in
        // onViewStateRestored gives false.
        settingsViewModel.value.offerConfig?.let { dialog ->
            outState.putBoolean(
                "IS_PRO_DIALOG_OPEN",
                dialog.isAdded
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned here because onResume and the listeners below read it, and onViewCreated always
        // runs before them.
        sharedPreferences = App.preferences

        updateAccountCard()

        // Index 0 is kg and index 1 is lbs, which is the order onPause and onResume rely on.
        binding.weightUnitPicker.setUnits(arrayListOf("kg", "lbs"))

        binding.slider.setLabelFormatter { value: Float -> value.toInt().toString() }

        // A new paywall is built for each view and replaces the previous one in the shared view
        // model, so the reopen in onViewStateRestored shows this instance.
        settingsViewModel.value.offerConfig = PaywallDialogFragment(null).apply {
            arguments = bundleOf("openedFrom" to "SettingsFragment")
        }

        // The concierge flag in the pro-version preferences hides both purchase cards straight
        // away.
        if (App.preferencesForProVersion.getBoolean("concierge", false)) {
            binding.cardRestorePurchase.gone()
            binding.becomeProCard.gone()
        }

        val versionName = "2.1.3"
        binding.appVersionText.text =
            getString(R.string.version) + ": $versionName"

        binding.loginCard.setOnClickListener {
            SettingsClickListener(this, 0).onClick(it)
        }

        binding.weightPicker.setOnClickListener {
            SettingsLinkClickListener(this, 0).onClick(it)
        }

        // Updates the label continuously while dragging; saving waits until the touch ends.
        binding.slider.addOnChangeListener { slider, _, _ ->
            binding.pauseSecondsText.text =  "${slider.value.toInt()}s"
        }

        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // Persists the value as soon as the user lets go, without waiting for onPause.
            override fun onStopTrackingTouch(slider: Slider) {
                sharedPreferences.edit {
                    putInt("auto_pause", slider.value.toInt())
                }
            }
        })

        binding.privacyCard.setOnClickListener {
            PrivacyPolicyClickListener(this, 0).onClick(it)
        }

        binding.developerInfoCard.setOnClickListener {
            SettingsClickListener(this, 1).onClick(it)
        }

        binding.instagramCard.setOnClickListener {
            SettingsLinkClickListener(this, 1).onClick(it)
        }

        binding.cardRestorePurchase.setOnClickListener {
            // Asks the store again for purchases, in-app first and then subscriptions, as at connection
            settingsViewModel.value.productType = "inapp"
            settingsViewModel.value.queryPurchases("inapp")
        }

        binding.becomeProCard.setOnClickListener {
            settingsViewModel.value.offerConfig?.show(parentFragmentManager, "SettingsFragment")
        }

        binding.languageCard.setOnClickListener {
            SettingsClickListener(this, 2).onClick(it)
        }

        // LiveData delivers its current value on observe, so the cards take their visibility as
        // soon as the view exists and then follow later changes in both directions.
        settingsViewModel.value.subscribed.observe(viewLifecycleOwner) { hasSubscribed ->
            if (hasSubscribed) {
                binding.cardRestorePurchase.gone()
                binding.becomeProCard.gone()
            } else {
                binding.cardRestorePurchase.visible()
                binding.becomeProCard.visible()
            }
        }



        // The emitted value is ignored because updateAccountCard reads its data from
        // UserAttributes.
        loginViewModel.value.signedIn.observe(viewLifecycleOwner) {
            updateAccountCard()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val settingsViewModel = settingsViewModel.value

        // savedInstanceState is null on first creation, which yields false.
        settingsViewModel.isReady = savedInstanceState?.getBoolean("IS_PRO_DIALOG_OPEN") ?: false

        if (settingsViewModel.isReady) {
            // offerConfig is already set here because onViewCreated runs before
            // onViewStateRestored.
            settingsViewModel.offerConfig?.show(parentFragmentManager, "SettingsFragment")
            settingsViewModel.isReady = false
        }
    }

    /**
     * Uses requireView, so it may only be called while the view exists. A non-empty stored email
     * turns the login card into a read-only account summary; otherwise only the card's
     * clickability and arrow are restored, and the title, description and picture stay as they
     * are.
     */
    fun updateAccountCard() {

        val email = UserAttributes.Companion.getLastEmailSignedInWith()
        if (email != "") {

            requireView().findViewById<MaterialCardView>(R.id.button_login).apply {
                isClickable = false
            }

            requireView().findViewById<ImageView>(R.id.right_arrow_login).apply {
                gone()
            }

            requireView().findViewById<TextView>(R.id.settings_signin_title).apply {
                text = email
            }

            requireView().findViewById<TextView>(R.id.settings_signin_description).apply {
                // A last sync of 0 gives the last_sync text followed by " -"; any other value is
                // formatted as a date after that text.
                val description = if (UserAttributes.Companion.getLastSyncInMillis() == DEFAULT_INT.toLong()) {
                    "${getText(R.string.last_sync)} -"
                } else {
                    val formattedTime = Date(UserAttributes.Companion.getLastSyncInMillis()).formatDate()
                    "${getText(R.string.last_sync)} $formattedTime"
                }
                text = description
            }

            requireView().findViewById<ImageView>(R.id.profile_picture_settings).apply {
                setImageResource(R.drawable.sync_icon)
            }

        } else {

            requireView().findViewById<MaterialCardView>(R.id.button_login).apply {
                isClickable = true
            }

            requireView().findViewById<ImageView>(R.id.right_arrow_login).apply {
                visible()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects; paired with onStop, events
        // reach this screen only while it is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
