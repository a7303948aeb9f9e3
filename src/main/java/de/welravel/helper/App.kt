/*
 * Sets up app-wide singletons when the process starts. onCreate first stores the instance and
 * applies the saved language, then initialises Realm, the ad manager and Amplify with its Cognito
 * auth and API plugins, starts a background cleanup and plants a Timber debug tree. The companion
 * object hands out Realm instances and two SharedPreferences files, all of which depend on the
 * stored application.
 */
package de.welravel.helper

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.yariksoffice.lingver.Lingver
import de.welravel.model.LanguageOption
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class App : Application()
{
    override fun onCreate()
    {
        super.onCreate()

        // Must come first: setAppLanguage reads preferences through application, and initAdManager
        // uses it too.
        setApp(this)

        Realm.init(this)
        initAdManager()

        Amplify.addPlugin(AWSCognitoAuthPlugin())
        Amplify.addPlugin(AWSApiPlugin())
        // Both plugins are added before configure, which sets them up.
        Amplify.configure(applicationContext)

        // cleanup glitch if necessary in a coroutine thread
        CoroutineScope(Dispatchers.IO).launch { DataGlitch.cleanUpIfNecessary(applicationContext) }

        // Timber calls made before this line have no tree planted and are dropped.
        Timber.plant(Timber.DebugTree())
    }

    companion object {

        /**
         * Reading this before onCreate runs throws.
         */
        lateinit var application: App

        private fun setApp(app: App) {
            this.application = app
            setAppLanguage(this.application)
        }

        private fun setAppLanguage(app: App) {
            // The elvis operator also covers a null value stored under the key.
            val language: String = getPreferences().getString("language", LanguageOption.SYSTEM_DEFAULT.short) ?: LanguageOption.SYSTEM_DEFAULT.short
            Lingver.init(app, Locale(language))
            if (language == LanguageOption.SYSTEM_DEFAULT.short)
                // The system-default option overrides the locale that was just built from its own
                // sentinel value.
                Lingver.getInstance().setFollowSystemLocale(app.applicationContext)
        }

        /**
         * @return Info: realm.close() hast to be called manually!
         */
        fun getRealm(): Realm {
            // A new configuration is built on each call; files with an older schema version are
            // upgraded through RealmMigration1.
            val configuration = RealmConfiguration
                .Builder()
                .name("default.realm")

                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)

                .schemaVersion(9)
                .migration(RealmMigration1())

                .build()

            return Realm.getInstance(configuration)
        }

        fun getPreferences(): SharedPreferences {
            return application.getSharedPreferences("default_prefs", Context.MODE_PRIVATE)
        }

        fun getPreferencesForProVersion(): SharedPreferences {
            return application.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        }

        lateinit var adManager: AdManager

        // Property forms of the getters above, as most callers read them.
        val preferences: SharedPreferences @JvmName("preferences") get() = getPreferences()
        val preferencesForProVersion: SharedPreferences @JvmName("preferencesForProVersion") get() = getPreferencesForProVersion()
        /**
         * Every read opens another Realm instance, and each one must be closed by its reader.
         */
        val realm: Realm @JvmName("realm") get() = getRealm()

        private fun initAdManager() {
            // Depends on application, so it only works after setApp.
            adManager = AdManager(application)
        }
    }
}
