/*
 * Routes app start. On a first start it opens OnboardingActivity and, for an English default
 * locale, stores pounds, a weight of 155 and miles as preferences. Otherwise it opens
 * ProgressActivity. Both paths finish this activity inside onCreate. The realm taken from App in
 * onCreate is closed in onDestroy.
 */
package de.welravel.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import de.welravel.helper.App;
import de.welravel.helper.Constants;

import io.realm.y_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import jc.Intrinsics;

public final class SplashActivity extends AppCompatActivity implements PurchasesUpdatedListener {

  /**
   * Assigned in onCreate, and onDestroy throws if it is still unset.
   */
  public y_2 realm;

  public SplashActivity() {
    super();
    new LinkedHashMap<>();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final App.Companion companion = App.Companion;
    realm = companion.getRealm();
    companion.getPreferencesForProVersion().getBoolean("concierge", false);

    final SharedPreferences sharedPrefs = getSharedPreferences("app_settings", 0);
    Intrinsics.e(sharedPrefs, "getSharedPreferences(\"app_settings\", 0)");
    // Defaults to true, so a device where the key has never been written counts as a first start.
    final boolean isFirstStart = sharedPrefs.getBoolean("first_time", true);
    if (isFirstStart) {
      final Intent onboardingActivity = new Intent(this, OnboardingActivity.class);
      startActivity(onboardingActivity);
      // English locale defaults to imperial units
      if (Locale.getDefault().getLanguage().equals("en")) {
        // Written to App's preferences, not to app_settings. apply saves in the background without
        // blocking startup.
        final SharedPreferences.Editor editor = companion.getPreferences().edit();
        editor.putString("weight_unit", Constants.WeightUnit.lbs.toString()).putInt("weight", 155).putString("distance_unit", Constants.DistanceUnit.mi.toString()).apply();
      }
    } else {
      final Intent registrationActivity = new Intent(this, ProgressActivity.class);
      startActivity(registrationActivity);
    }
    // Reached on both branches, so back from the opened screen does not return here.
    finish();
  }

  @Override
  public final void onDestroy() {
    io.realm.a_2 realmInstance = realm;
    if (realm == null) {
      Intrinsics.l("realmInstance");
      throw null;
    }
    realmInstance.close();
    super.onDestroy();
  }

  /**
   * Purchase updates are accepted but not acted on beyond the call on p0.
   */
  @Override
  public final void onPurchasesUpdated(BillingResult p0, List<Purchase> p1) {
    Intrinsics.f(p0, "p0");
  }
}
