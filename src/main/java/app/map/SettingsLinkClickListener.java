/*
 * Handles two settings rows by action index. Action 0 opens a number picker bottom sheet seeded
 * from the weight picker's progress. Any other value logs an analytics event and opens a social
 * profile. The profile is first opened through a view intent limited to one app package, and
 * through a plain web link when no activity can handle that.
 */
package app.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialogs.NumberPickerBottomSheet;
import app.ui.binding.SettingsBaseBinding;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import de.welravel.fragment.SettingsFragment;

public final class SettingsLinkClickListener implements View.OnClickListener {
	public final int action;
	public final SettingsFragment fragment;

	public SettingsLinkClickListener(SettingsFragment fragment, int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		int action = this.action;
		SettingsFragment settingsFragment = this.fragment;
		switch (action)
		{
			case 0:
			{
				int i = SettingsFragment.DEFAULT_INT;
				jc.h_2.f(settingsFragment, "this$0");
				SettingsBaseBinding binding = settingsFragment.binding;
				if (binding == null)
				{
					jc.h_2.l("binding");
					throw null;
				}
				// The current weight progress becomes the sheet's starting value and is passed to
				// it together with a SettingsProgressListener for this fragment.
				int progress = binding.weightPicker.getProgress();
				DialogFragment dialog = new NumberPickerBottomSheet(progress, new SettingsProgressListener(settingsFragment));
				FragmentActivity activity = settingsFragment.getActivity();
				// When the fragment has no activity or no fragment manager, the sheet is built but
				// never shown.
				if (activity != null)
				{
					FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
					if (supportFragmentManager != null)
					{
						dialog.show(supportFragmentManager, null);
					}
				}
				return;
			}
			default:
			{
				int i = SettingsFragment.DEFAULT_INT;
				jc.h_2.f(settingsFragment, "this$0");
				Bundle bundle = new Bundle();
				AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("opened_instagram", bundle);
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/_u/sample.account"));
				// Limiting the intent to one package means only that app may open the link.
				intent.setPackage("com.instagram.android");
				try
				{
					settingsFragment.startActivity(intent);
				}
				catch (ActivityNotFoundException unused)
				{
					settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sample.account")));
				}
				return;
			}
		}
	}
}
