/*
 * Turns Android layout resource ids into generated view-binding objects for 39 layouts, and turns
 * root-view tags back into those ids. The static table layoutIds maps each R.layout id to a local
 * index from 1 to 39. The single-view getDataBinder switches on that index and checks the root
 * view's tag before building the matching binding class. getLayoutId goes the other way,
 * rebuilding each expected tag from layoutNames. The index values in layoutIds, the switch cases
 * and the order of layoutNames must stay in step, and collectDependencies adds the data-binding
 * library's own base-adapters mapper alongside this one.
 */
package de.welravel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.OnboardingPagerBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.ProButtonBinding;
import app.ui.binding.OptionsBinding;
import app.ui.binding.KonfettiBinding;
import app.ui.binding.DialogAlertBinding;
import app.ui.binding.SubscriptionBinding;
import app.ui.binding.UnitDialogBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.EnableLocationBinding;
import app.ui.binding.MonthCalendarBinding;
import app.ui.binding.ImageGalleryBinding;
import app.ui.binding.SpeedometerAdBinding;
import app.ui.binding.NewPasswordBinding;
import app.ui.binding.PlanCardsBinding;
import app.ui.binding.OnboardingGoalsBinding;
import app.ui.binding.ScreenshotBinding;
import app.ui.binding.PricingBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.RideDetailsBinding;
import app.ui.binding.RideStatsBinding;
import app.ui.binding.ShareSummaryBinding;
import app.ui.binding.RecordingScreenBindingImpl;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.WeightBinding;
import app.ui.binding.SignInBindingImpl;
import app.ui.binding.SignUpBinding;
import app.ui.binding.AbstractCardBinding;
import app.ui.binding.ConfirmationBinding;
import app.ui.binding.PrivacyConsentBinding;
import app.ui.binding.TitleCardBinding;
import app.ui.binding.DayItemBinding;
import app.ui.binding.ImageOnlyBindingImpl;
import app.ui.binding.RideDetailBinding;
import app.ui.binding.OnboardingGoalBinding;
import app.ui.binding.RideImageItemBinding;
import app.ui.binding.LoadingImageBinding;
import app.ui.binding.DescriptionBinding;
import app.ui.binding.QuantityPickerBinding;

/**
 * Most methods are final overrides of androidx.databinding.DataBinderMapper. Each answers null or
 * 0 for layouts it does not list, rather than failing.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The initial capacity of 39 equals the number of entries put in the static block below, so
   * filling the table does not need to grow it. Keys are R.layout ids and values are the local
   * indexes that drive the switch in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(39);

  static {
    // Each value from 1 to 39 appears once and is never 0, because getDataBinder reads 0 as "not
    // listed". Adding a layout means a new put with the next index, a matching switch case, and
    // its name at position index minus 1 in layoutNames.
    layoutIds.put(R.layout.activity_onboarding, 1);
    layoutIds.put(R.layout.activity_progress, 2);
    layoutIds.put(R.layout.badge_pro_only, 3);
    layoutIds.put(R.layout.bottom_sheet_dialog_list_options, 4);
    layoutIds.put(R.layout.dialog_activated_subscription, 5);
    layoutIds.put(R.layout.dialog_default_alert, 6);
    layoutIds.put(R.layout.dialog_paywall, 7);
    layoutIds.put(R.layout.dialog_weight_unit_picker, 8);
    layoutIds.put(R.layout.fragment_battery_on_boarding, 9);
    layoutIds.put(R.layout.fragment_enable_location, 10);
    layoutIds.put(R.layout.fragment_history, 11);
    layoutIds.put(R.layout.fragment_image_gallery, 12);
    layoutIds.put(R.layout.fragment_map, 13);
    layoutIds.put(R.layout.fragment_new_password, 14);
    layoutIds.put(R.layout.fragment_onboarding_benefits, 15);
    layoutIds.put(R.layout.fragment_onboarding_goals, 16);
    layoutIds.put(R.layout.fragment_onboarding_sharing, 17);
    layoutIds.put(R.layout.fragment_premium_on_boarding, 18);
    layoutIds.put(R.layout.fragment_ride, 19);
    layoutIds.put(R.layout.fragment_ride_details, 20);
    layoutIds.put(R.layout.fragment_ride_picker, 21);
    layoutIds.put(R.layout.fragment_ride_share, 22);
    layoutIds.put(R.layout.fragment_save_ride, 23);
    layoutIds.put(R.layout.fragment_settings, 24);
    layoutIds.put(R.layout.fragment_settings_on_boarding, 25);
    layoutIds.put(R.layout.fragment_signin, 26);
    layoutIds.put(R.layout.fragment_signin_options, 27);
    layoutIds.put(R.layout.fragment_signup_email, 28);
    layoutIds.put(R.layout.fragment_verify_email, 29);
    layoutIds.put(R.layout.fragment_welcome_on_boarding, 30);
    layoutIds.put(R.layout.item_bottom_sheet_option, 31);
    layoutIds.put(R.layout.item_calendar_day_cell, 32);
    layoutIds.put(R.layout.item_gallery_image, 33);
    layoutIds.put(R.layout.item_history_ride, 34);
    layoutIds.put(R.layout.item_onboarding_goal, 35);
    layoutIds.put(R.layout.item_ride_image, 36);
    layoutIds.put(R.layout.item_share_image_viewholder, 37);
    layoutIds.put(R.layout.item_simple_text, 38);
    layoutIds.put(R.layout.numberpicker_horizontal, 39);
  }

  /**
   * Builds the binding for one inflated root view. The layoutId is first mapped to a local index,
   * and the view's tag must then equal the expected "layout/<name>_0" string.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout missing from the table
    // therefore skips the whole block and reaches the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is checked only for listed layouts, so an untagged view of an unknown layout gives
    // null instead of an exception.
    if(localizedLayoutId > 0) {
      // Only the tag's equality with a fixed string is tested below. The tag's type is never
      // checked, so a non-String tag simply fails every comparison.
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be matched, so this fails at once with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and returns the binding class for that layout.
      // For example, R.layout.fragment_ride maps to 19, and the tag "layout/fragment_ride_0" then
      // yields a DashboardBinding. Binding class names do not follow the layout names, as with
      // fragment_map giving SpeedometerAdBinding, so this switch is the only place that pairs
      // them.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so the comparison works for any tag object.
          // Only the "_0" suffix is accepted.
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingPagerBinding(component, view);
          }
          // If the tag is present but differs from the expected literal, the case throws an
          // IllegalArgumentException. Its message names the layout and passes along the received
          // tag. The same pattern repeats in every case below.
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for activity_onboarding is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_progress_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for activity_progress is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/badge_pro_only_0".equals(tag)) {
            return new ProButtonBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for badge_pro_only is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/bottom_sheet_dialog_list_options_0".equals(tag)) {
            return new OptionsBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for bottom_sheet_dialog_list_options is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/dialog_activated_subscription_0".equals(tag)) {
            return new KonfettiBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for dialog_activated_subscription is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/dialog_default_alert_0".equals(tag)) {
            return new DialogAlertBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for dialog_default_alert is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/dialog_paywall_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for dialog_paywall is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/dialog_weight_unit_picker_0".equals(tag)) {
            return new UnitDialogBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for dialog_weight_unit_picker is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_battery_on_boarding_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_battery_on_boarding is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_enable_location_0".equals(tag)) {
            return new EnableLocationBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_enable_location is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new MonthCalendarBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_history is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_image_gallery_0".equals(tag)) {
            return new ImageGalleryBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_image_gallery is invalid. Received: ", tag));
        }
        case  13: {
          // This layout's tag is matched like the others but produces SpeedometerAdBinding, which
          // shows why the pairing cannot be derived from the layout name.
          if ("layout/fragment_map_0".equals(tag)) {
            return new SpeedometerAdBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_map is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new NewPasswordBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_new_password is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_onboarding_benefits_0".equals(tag)) {
            return new PlanCardsBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_onboarding_benefits is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_onboarding_goals_0".equals(tag)) {
            return new OnboardingGoalsBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_onboarding_goals is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_onboarding_sharing_0".equals(tag)) {
            return new ScreenshotBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_onboarding_sharing is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_premium_on_boarding_0".equals(tag)) {
            return new PricingBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_premium_on_boarding is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_ride_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_ride is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_ride_details_0".equals(tag)) {
            return new RideDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_ride_details is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_ride_picker_0".equals(tag)) {
            return new RideStatsBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_ride_picker is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_ride_share_0".equals(tag)) {
            return new ShareSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_ride_share is invalid. Received: ", tag));
        }
        case  23: {
          // Some layouts construct a class ending in Impl directly, as here and for
          // fragment_signin and item_gallery_image, while most construct the plain binding class.
          if ("layout/fragment_save_ride_0".equals(tag)) {
            return new RecordingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_save_ride is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_settings_on_boarding_0".equals(tag)) {
            return new WeightBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_settings_on_boarding is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_signin_0".equals(tag)) {
            return new SignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_signin is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_signin_options_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_signin_options is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_signup_email_0".equals(tag)) {
            // This layout's binding is the nested class SignupBinding inside AbstractCardBinding,
            // not a top-level class like the others.
            return new AbstractCardBinding.SignupBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_signup_email is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_verify_email_0".equals(tag)) {
            return new ConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_verify_email is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_welcome_on_boarding_0".equals(tag)) {
            return new PrivacyConsentBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for fragment_welcome_on_boarding is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/item_bottom_sheet_option_0".equals(tag)) {
            return new TitleCardBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_bottom_sheet_option is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/item_calendar_day_cell_0".equals(tag)) {
            return new DayItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_calendar_day_cell is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/item_gallery_image_0".equals(tag)) {
            return new ImageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_gallery_image is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/item_history_ride_0".equals(tag)) {
            return new RideDetailBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_history_ride is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/item_onboarding_goal_0".equals(tag)) {
            return new OnboardingGoalBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_onboarding_goal is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/item_ride_image_0".equals(tag)) {
            return new RideImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_ride_image is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/item_share_image_viewholder_0".equals(tag)) {
            return new LoadingImageBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_share_image_viewholder is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/item_simple_text_0".equals(tag)) {
            return new DescriptionBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for item_simple_text is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/numberpicker_horizontal_0".equals(tag)) {
            // The last index, 39, matches the last put in the static block and the last entry of
            // layoutNames.
            return new QuantityPickerBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.activity.result.d_2.g("The tag for numberpicker_horizontal is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts not in layoutIds. The null result means this mapper has no binding
    // for the id.
    return null;
  }

  /**
   * Lists the other mappers this one relies on. The single entry is the data-binding library's
   * base-adapters mapper, which matches the capacity of 1.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so callers never share or change one stored list.
    List<androidx.databinding.DataBinderMapper> mappers = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * The variant for layouts whose binding spans several root views. It reads only the first view's
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, where 0 means the layout is not listed.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout, the first view must carry a tag. A missing tag throws the same
      // RuntimeException as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout names in the order of the keys in layoutIds (key 1 first). */
  private static final String[] layoutNames = {
      "activity_onboarding", "activity_progress", "badge_pro_only",
      "bottom_sheet_dialog_list_options", "dialog_activated_subscription", "dialog_default_alert",
      "dialog_paywall", "dialog_weight_unit_picker", "fragment_battery_on_boarding",
      "fragment_enable_location", "fragment_history", "fragment_image_gallery",
      "fragment_map", "fragment_new_password", "fragment_onboarding_benefits",
      "fragment_onboarding_goals", "fragment_onboarding_sharing", "fragment_premium_on_boarding",
      "fragment_ride", "fragment_ride_details", "fragment_ride_picker",
      "fragment_ride_share", "fragment_save_ride", "fragment_settings",
      "fragment_settings_on_boarding", "fragment_signin", "fragment_signin_options",
      "fragment_signup_email", "fragment_verify_email", "fragment_welcome_on_boarding",
      "item_bottom_sheet_option", "item_calendar_day_cell", "item_gallery_image",
      "item_history_ride", "item_onboarding_goal", "item_ride_image",
      "item_share_image_viewholder", "item_simple_text", "numberpicker_horizontal"};

  /** Gives the layout id for a root tag "layout/<name>_0" of a layout in layoutIds, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot match any expected string, so it maps straight to 0, the value that means
    // "unknown".
    if (tag == null) {
      return 0;
    }
    // The loop walks the table's entries in storage order. The name comes from the stored value,
    // not from the loop position, so it stays correct even though entries sit in key order rather
    // than index order.
    for (int i = 0; i < layoutIds.size(); i++) {
      // For each entry, the value minus 1 indexes layoutNames and the expected tag is rebuilt
      // around that name. For example, the entry whose value is 19 gives layoutNames[18],
      // "fragment_ride", so the tag "layout/fragment_ride_0" returns the key
      // R.layout.fragment_ride. A value outside 1 to 39 would index past the array.
      if (("layout/" + layoutNames[layoutIds.valueAt(i) - 1] + "_0").equals(tag)) {
        // Returns the first matching key. Because each name appears once in layoutNames, at most
        // one entry can match.
        return layoutIds.keyAt(i);
      }
    }
    // A tag that names no listed layout, or has a suffix other than "_0", gives 0.
    return 0;
  }

  /** The layouts bind no variables, so the only binding id is 0 ("_all"). */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null. Only 0 has a name, so a caller asking about any other id
    // learns that it is not known here.
    return localId == 0 ? "_all" : null;
  }
}
