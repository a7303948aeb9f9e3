/*
 * Shared static helpers, reached through the companion object, for two jobs: posting the ride
 * notifications and turning raw ride figures into the user's chosen unit. Both notification
 * builders register their channel on API 26 and above before building, and both open
 * ProgressActivity when tapped. Every unit helper goes through getCurrentDistanceUnit, which reads
 * the distance_unit preference on each call, so a changed setting applies on the next call with no
 * cached state. Inputs are metres, kilometres, km/h or seconds; when the unit is not km,
 * conversions divide by 1.60934 or scale by Constants.MtoF.
 */
package de.welravel.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import de.welravel.R
import de.welravel.activity.ProgressActivity
import de.welravel.helper.Constants.DistanceUnit
import de.welravel.helper.Constants.DistanceUnitMini
import java.text.DecimalFormat
import java.util.Locale

/**
 * Common functions that can be called from everywhere
 */

class Utils {

    // Accessible without an instance of Utils
    companion object {

        /**
         * Builds the ongoing, silent recording notification and returns it for the caller to post.
         * Passing isPaused = true swaps the pause action for a resume action, and the
         * save-and-finish action is always added, so the notification carries exactly two actions.
         */
        fun getForegroundNotification(context: Context, isPaused: Boolean = false):
                Notification {
            if (Build.VERSION.SDK_INT >= 26) {
                // Creating a channel whose id already exists leaves it in place, so calling this
                // on every rebuild is harmless; the id must match the one passed to the builder
                // below.
                val channel = NotificationChannel("NOTIFICATION_CHANNEL_DEFAULT",
                    context.getString(R.string.notification_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT)

                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }

            // Open the progress screen when the notification is tapped
            val servicePendingIntent = PendingIntent.getActivity(context,
                0, Intent(context, ProgressActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notificationText = context.getText(R.string.ride_in_progress)
            val notificationTitle = context.getText(R.string.notification_title_recording)

            // The three broadcast intents share request code 0 but differ by action, so the system
            // keeps them as separate PendingIntents instead of merging them.
            val pauseIntent = Intent(context, NotificationActionReceiver::class.java).apply {
                action = "PAUSE_ACTION"
            }
            val pausePendingIntent = PendingIntent.getBroadcast(context, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE)

            val resumeIntent = Intent(context, NotificationActionReceiver::class.java).apply {
                action = "RESUME_ACTION"
            }
            val resumePendingIntent = PendingIntent.getBroadcast(context, 0, resumeIntent, PendingIntent.FLAG_IMMUTABLE)

            val stopIntent = Intent(context, NotificationActionReceiver::class.java).apply {
                action = "STOP_ACTION"
            }
            val stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE)

            val builder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_DEFAULT")
                .setContentIntent(servicePendingIntent)
                .setContentText(notificationText)
                .setSilent(true)
                .setContentTitle(notificationTitle)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setSmallIcon(R.drawable.ic_vector_notification)
                .setTicker(notificationText)
                .setWhen(System.currentTimeMillis())
            // Only one of pause or resume is offered, chosen from isPaused, so the notification
            // must be rebuilt to show the other one.
            if (isPaused) {
                builder.addAction(NotificationCompat.Action(R.drawable.ic_play,
                    context.getString(R.string.resume).uppercase(),
                    resumePendingIntent))
            } else {
                builder.addAction(NotificationCompat.Action(R.drawable.ic_pause,
                    context.getString(R.string.pause).uppercase(),
                    pausePendingIntent))
            }
            builder.addAction(NotificationCompat.Action(R.drawable.ic_stop_recording_active,
                context.getString(R.string.save_and_finish).uppercase(),
                stopPendingIntent))
            return builder.build()
        }

        /**
         * Posts the goal notification on a high-importance channel with a custom sound and
         * vibration, replacing any earlier notification with the same
         * Constants.NOTIFICATION_ID_GOAL_ACHIEVED id.
         */
        fun showNotificationGoalAchieved(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
            // This android.resource URI points at the bundled sound_finish raw resource and is
            // used both by the channel and by the builder.
            val sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.packageName
                + "/" + R.raw.sound_finish)

            if (Build.VERSION.SDK_INT >= 26) {
                // Recreating an existing channel cannot change its sound, vibration or importance,
                // so the channel is deleted once, guarded by this preference flag, and the code
                // below then creates it with the current settings.
                if (!App.preferences
                        .getBoolean("HAS_RESET_NOTIFICATION_CHANNEL", false)) {
                    // Delete the channel once so it is recreated with the settings below
                    notificationManager.deleteNotificationChannel(
                        "NOTIFICATION_CHANNEL_IMPORTANT")
                    App.preferences.edit().putBoolean(
                        "HAS_RESET_NOTIFICATION_CHANNEL", true).apply()
                }

                val channelImportant = NotificationChannel("NOTIFICATION_CHANNEL_IMPORTANT",
                    context.getString(R.string.notification_channel_important),
                    NotificationManager.IMPORTANCE_HIGH)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()

                // Set vibration pattern
                channelImportant.vibrationPattern = longArrayOf(0, 300, 300, 300)
                // The pattern alternates delay and vibration in milliseconds: start at once,
                // vibrate 300, pause 300, vibrate 300.
                channelImportant.enableVibration(true)
                channelImportant.setSound(sound, audioAttributes)

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channelImportant)
            }
            // Open the progress screen when tapped
            val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent(context, ProgressActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notificationTitle = context.getString(R.string.app_name)
            val notificationText = context.getString(R.string.goal_achieved)

            // On API 26 and above the channel's sound and importance apply; setSound on the
            // builder only takes effect on older versions.
            val builder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_IMPORTANT")
                .setContentIntent(pendingIntent)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setSmallIcon(R.drawable.ic_vector_notification)
                .setTicker(notificationText)
                .setSound(sound)
                .setWhen(System.currentTimeMillis())

            val notification = builder.build()
            // Because the id is fixed, a repeated goal notification replaces the previous one
            // instead of stacking.
            notificationManager.notify(Constants.NOTIFICATION_ID_GOAL_ACHIEVED, notification)
        }

        /**
         * Reads distance_unit, defaulting to the name of km, and lowercases it. Any value starting
         * with "mi" maps to mi, so "Miles" gives mi. Otherwise the lowercased text must equal a
         * constant name such as "km", or valueOf throws IllegalArgumentException.
         */
        fun getCurrentDistanceUnit(): DistanceUnit {
            val units = DistanceUnit.km
            val defaultUnit = units.name
            val providedUnit = DistanceUnit.mi.name.lowercase()
            val currentUnit = (App.preferences.getString("distance_unit", defaultUnit) ?: defaultUnit)
                    .lowercase()
            return DistanceUnit.valueOf(if (currentUnit.startsWith(providedUnit)) providedUnit
                                        else currentUnit)
        }

        /**
         * Uses the system display density rather than the app's resources, so 16 dp at density
         * 2.75 gives 44.0 px.
         */
        fun dpToPx(dp: Int): Float {
            val metrics = Resources.getSystem().displayMetrics
            return (dp * metrics.density)
        }

        /**
         * No fraction digits are shown and grouping follows the default locale, so 12345.6 becomes
         * "12,346" in an English locale.
         */
        fun formatCalories(calories: Double): String {
            // Number could get pretty large so it might make sense to separate with a comma
            val df = DecimalFormat("#,###")
            return df.format(calories)
        }

        /**
         * Converts metres to kilometres, then to the current unit; rounded = true keeps one
         * decimal and false keeps none. For example, 12345 m is 12.345 km, shown as "12.3", or
         * 7.67 mi, shown as "7.7".
         */
        fun formatDistanceMetersToCurrentUnit(distance: Double, rounded: Boolean = true): String {
            val distanceKilometers = distance.toFloat() / 1000
            val distanceInCurrentUnit = convertKilometersToCurrentUnit(distanceKilometers)
            val df = DecimalFormat(if (rounded) "0.0" else "0")
            return df.format(distanceInCurrentUnit)
        }

        /**
         * Shows the converted value with no decimals, so 10 km appears as "10", or in miles 6.21
         * appears as "6".
         */
        fun formatDistanceKmToCurrentUnitAndRound(kilometers: Float): String {
            val value = convertKilometersToCurrentUnit(kilometers)
            val df = DecimalFormat("###")
            return df.format(value)
        }

        /**
         * Splits the seconds into hours, minutes and seconds, taking hours modulo 24; the hour
         * field appears only when it is nonzero. For example, 3725 gives "01:02:05" and 125 gives
         * "02:05".
         */
        fun formatDurationSeconds(duration: Long): String {
            val sec = (duration % 60)
            val min =  (duration / 60) % 60
            val hour = (duration / (60 * 60)) % 24
            return if (hour > 0) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", min, sec)
            }
        }

        fun formatSpeed(speed: Float, pattern: String = "0.0"): String {
            val df = DecimalFormat(pattern)
            return df.format(speed)
        }

        /**
         * Kilometres are returned unchanged for km and are otherwise divided by 1.60934, so
         * 16.0934 km gives 10 mi.
         */
        fun convertKilometersToCurrentUnit(kilometers: Float): Float {
            return if (getCurrentDistanceUnit() == DistanceUnit.km) kilometers else (kilometers / 1.60934f)
        }

        /**
         * For any unit other than km, the metres are scaled by Constants.MtoF and truncated toward
         * zero by toInt.
         */
        fun convertMtoCurrent(m: Int): Int {
            return if (getCurrentDistanceUnit() == DistanceUnit.km) {
                m
            } else {
                (m * Constants.MtoF).toInt()
            }
        }

        /**
         * Follows the same rule as distances: km/h stays as it is, otherwise it is divided by
         * 1.60934, so 30 km/h becomes about 18.64 mph.
         */
        fun convertKmhToCurrent(kmh: Float): Float {
            return if (getCurrentDistanceUnit() == DistanceUnit.km) kmh else kmh / 1.60934f
        }

        // Property forms of the two getters, as most callers read them.
        val currentDistanceUnit: DistanceUnit @JvmName("currentDistanceUnit") get() = getCurrentDistanceUnit()
        /**
         * JvmName on both getters stops them from clashing on the JVM with
         * getCurrentDistanceUnit() and getCurrentSpeedUnit(), whose signatures the default getter
         * names would duplicate.
         */
        val currentSpeedUnit: String @JvmName("currentSpeedUnit") get() = getCurrentSpeedUnit()

        /**
         * Returns the small-distance unit that pairs with the main unit: m for km and f for
         * anything else.
         */
        fun getCurrentDistanceUnitMini(): DistanceUnitMini {
            return if (getCurrentDistanceUnit() == DistanceUnit.km) DistanceUnitMini.m else DistanceUnitMini.f
        }

        fun getCurrentSpeedUnit(): String {
            return if (Utils.getCurrentDistanceUnit() == DistanceUnit.km) "km/h" else "mph"
        }

        /**
         * Multiplies by 3600 s/h and divides by 1000 m/km, so 10 m/s gives 36 km/h.
         */
        fun meterSecToKmHour(inMs: Float): Float {
            return (inMs * 3600) / 1000
        }

        /**
         * Maps each ride type to its localized label; a new Counter.RideType constant needs its
         * own branch here.
         */
        fun rideTypeVisibleTitle(rideType: Counter.RideType, context: Context): String {
            when (rideType) {
                Counter.RideType.FREE_RIDE -> return context.getString(R.string.free_ride)
                Counter.RideType.TIME -> return context.getString(R.string.time)
                Counter.RideType.DISTANCE -> return context.getString(R.string.distance)
                Counter.RideType.CALORIES -> return context.getString(R.string.calories)
            }
        }

        /**
         * Picks the speed ceiling constant that matches the current unit; SpeedChart uses it to
         * size its axis.
         */
        fun currentMaxSpeed(): Int {
            // 40 mph -> approx. 60 km/h
            return if (getCurrentDistanceUnit() == DistanceUnit.km) Constants.MAX_SPEED_KMH else Constants.MAX_SPEED_MI
        }

        /**
         * Maps angleInPercent, taken as a fraction of maxAngleValue, onto -100..100 and clamps
         * anything outside that range; a zero maximum returns 0 instead of dividing. For example,
         * with a maximum of 60, 30 gives 0, 60 gives 100, 0 gives -100, and 90 gives 200, which is
         * clamped to 100.
         */
        fun toSpeedometerArrowAngle(angleInPercent: Float, maxAngleValue: Float): Float {
            return if (maxAngleValue == 0.0f) {
                0.0f
            } else {
                val maxAngle = 100.0f
                val convertedValueInPercent = (angleInPercent / maxAngleValue) * 200.0f - 100.0f
                when {
                    convertedValueInPercent < -100 -> -100.0f
                    convertedValueInPercent > 100 -> maxAngle
                    else -> convertedValueInPercent
                }
            }
        }
    }
}
