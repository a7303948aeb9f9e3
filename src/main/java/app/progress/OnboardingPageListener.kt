/*
 * Refreshes the onboarding screen's shared header (title, description, step dots and next button)
 * each time the ViewPager2 selects a page. onPageSelected reads the pager's current item instead
 * of its position argument and passes a string naming that page to activity.analytics.a. It then
 * picks texts, side margins and button state by index. Every view lives on the activity's binding
 * and keeps its last value, so each branch must set everything it relies on. Indices 0 to 5 have
 * their own branches, and any other index falls back to the page 0 layout.
 */
package app.progress

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import de.welravel.R
import de.welravel.activity.OnboardingActivity
import de.welravel.helper.gone
import de.welravel.helper.invisible
import de.welravel.helper.visible

/**
 * Registered on the activity's viewPager, it keeps no state of its own and reads binding,
 * viewModel, margins and strings from the activity on every call.
 */
class OnboardingPageListener(val activity: OnboardingActivity) : ViewPager2.OnPageChangeCallback() {

    /**
     * The position parameter is never read. viewPager.currentItem supplies the index, so the
     * branch chosen follows the pager's current item.
     */
    override fun onPageSelected(position: Int) {
        activity.binding.run {

            // For index 3 the string passed is onboarding_page_3. The first argument is always
            // null.
            activity.analytics.a(null, "onboarding_page_${viewPager.currentItem}")
            when (viewPager.currentItem) {
                0 -> {
                    // Only page 0 and the fallback branch call gone on the dots. Pages 1 to 5 call
                    // visible.
                    dotsIndicator.gone()
                    titleView.text = activity.getString(R.string.welcome)
                    descriptionView.text = activity.getString(R.string.app_summary)
                    // This cast only widens the type. The safe cast below applies margins only
                    // when the params are LinearLayout.LayoutParams. Otherwise setMargins is
                    // skipped and the unchanged params are assigned back.
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.colossalMargin,
                        0,
                        activity.colossalMargin,
                        0
                    )
                    // Assigning the same params object back makes the view request a new layout,
                    // so the mutated margins take effect.
                    descriptionView.layoutParams = layoutParams
                    nextButton.text = activity.getString(R.string.continue_text)
                    nextButton.visible()
                }
                1 -> {
                    dotsIndicator.visible()
                    titleView.text = activity.getString(R.string.title_onboarding_goals)
                    descriptionView.text = activity.getString(R.string.description_onboarding_goals)
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.colossalMargin,
                        0,
                        activity.colossalMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    // Unlike the other pages, this branch never calls visible, so the button's
                    // state depends on the page shown before it.
                    nextButton.text = activity.getString(R.string.next)
                    // Hides the button only when goalSelected is exactly false. On true or
                    // null the button keeps whatever visibility the previous page left.
                    if (activity.viewModel.value.goalSelected.value == false) nextButton.invisible()
                }
                2 -> {
                    dotsIndicator.visible()


                    titleView.text = activity.getString(R.string.enter_your_weight)
                    descriptionView.text = activity.getString(R.string.please_enter_your_weight)
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.colossalMargin,
                        0,
                        activity.colossalMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    nextButton.text = activity.getString(R.string.next)
                    // Calling visible here restores the button when page 1 left it invisible.
                    nextButton.visible()
                }
                3 -> {
                    dotsIndicator.visible()
                    titleView.text = activity.getString(R.string.title_share_onboarding)
                    descriptionView.text = activity.getString(R.string.description_share_onboarding)
                    // From page 3 on, the left and right margins switch to defaultMargin. Pages 0
                    // to 2 use colossalMargin, and top and bottom stay 0 everywhere.
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.defaultMargin,
                        0,
                        activity.defaultMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    nextButton.text = activity.getString(R.string.next)
                    nextButton.visible()
                }
                4 -> {
                    dotsIndicator.visible()
                    titleView.text = activity.getString(R.string.power_saving_off_tip)
                    descriptionView.text = activity.getString(R.string.disable_power_saving_text_intro)
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.defaultMargin,
                        0,
                        activity.defaultMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    // Page 4 labels the button with the understood string instead of next.
                    nextButton.text = activity.getString(R.string.understood)
                    nextButton.visible()
                }
                5 -> {
                    dotsIndicator.visible()
                    titleView.text = activity.getString(R.string.benefits_title)
                    descriptionView.text = activity.getString(R.string.benefits_description)
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.defaultMargin,
                        0,
                        activity.defaultMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    // Page 5 is the last numbered branch and labels the button with get_started.
                    nextButton.text = activity.getString(R.string.get_started)
                    nextButton.visible()
                }
                else -> {
                    // This branch handles any index outside 0 to 5, negative ones included, and
                    // repeats the page 0 layout exactly.
                    dotsIndicator.gone()
                    titleView.text = activity.getString(R.string.welcome)
                    descriptionView.text = activity.getString(R.string.app_summary)
                    val layoutParams = descriptionView.layoutParams as ViewGroup.LayoutParams
                    (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                        activity.colossalMargin,
                        0,
                        activity.colossalMargin,
                        0
                    )
                    descriptionView.layoutParams = layoutParams
                    nextButton.text = activity.getString(R.string.continue_text)
                    nextButton.visible()
                }
            }
        }
    }
}
