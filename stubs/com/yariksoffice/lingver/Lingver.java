// Stand-in for Lingver: the named face of o9.a_2; sets the app's locale, applies it to each new activity and follows the system's when asked.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Locale;

public class Lingver extends o9.a_2 {

    public static Lingver init(Application application, Locale defaultLocale) {
        Lingver lingver = new Lingver();
        // Calling init again replaces the instance in this stub, where the library's init throws
        // once it has already been initialized.
        instance = lingver;
        lingver.b.c(defaultLocale);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.c.applyLocale(activity, lingver.b.getLocale());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // A system change resets the app's resources, so the chosen locale is applied again.
                lingver.a = newConfig.getLocales().get(0);
                if (lingver.b.isFollowingSystemLocale()) lingver.b.c(lingver.a);
                lingver.c.applyLocale(application, lingver.b.getLocale());
            }

            @Override
            public void onLowMemory() {
            }
        });
        // Applies the given default at start, where the library applies the locale it has stored
        // and uses this default only when none is stored.
        lingver.c.applyLocale(application, defaultLocale);
        return lingver;
    }

    public static Lingver getInstance() {
        return (Lingver) a_3.a();
    }

    public void setFollowSystemLocale(Context context) {
        b.b(true);
        b.c(a);
        c.applyLocale(context, a);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != context) c.applyLocale(applicationContext, a);
    }
}
