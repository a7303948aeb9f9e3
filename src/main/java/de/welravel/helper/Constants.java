/*
 * Holds the app-wide constants: unit conversion factors, string identifiers, broadcast actions,
 * notification IDs and channel names, numeric thresholds, and the enums used across the helper
 * code. Most values are public static finals read directly. A few private ones (the activity
 * recognition permission and the MOODS list) are reachable only through the getters on the
 * Companion instance.
 */
package de.welravel.helper;

import android.Manifest;
import android.os.Build;

import de.welravel.R;

import java.util.Arrays;
import java.util.List;

public final class Constants {
    /**
     * Converting units
     */
    public static final double MtoF = 3.28084; // meters to feet
    /**
     * This is an int, so a mile counts as 1609 m. Example: 2 mi × 1609 = 3218 m.
     */
    public static final int MItoF = 1609; // meters in a mile
    public static final double KGtoLBS = 2.20462; // kg to lbs
    /**
     * Each factor is the number of the smaller unit in the larger one, and the caller chooses
     * whether to multiply or divide. Example: 5 km × KMtoM = 5000 m, and 90 min ÷ HRStoM = 1.5 h
     * (if done in floating point). MStoS and StoMS hold the same 1000; only the direction of use
     * differs.
     */
    public static final int HRStoM = 60;
    public static final int MINtoS = 60;
    public static final int MStoS = 1_000;
    public static final int KMtoM = 1_000;
    public static final int StoMS = 1_000;
    public static final String STOP_COMMAND = "STOP";

    /**
     * Broadcast code
     */
    public static final String BROADCAST_NEW_LOCATION = "de.welravel.new_location";
    /**
     * Both broadcast actions start with the same prefix as PACKAGE_NAME, so they stay distinct
     * from actions of other apps.
     */
    public static final String BROADCAST_COUNTER_UPDATE = "de.welravel.counter_update";

    public static final String WEIGHT_UNIT = "weight_unit";
    public static final String DISTANCE_UNIT = "distance_unit";
    public static final String MAX_SPEED = "max_speed";
    public static final String KCAL = "kcal";
    public static final String IS_FIRST_USAGE = "is_first_time_usage";
    /**
     * The auto-pause threshold (70) is set higher than the auto-start threshold (30).
     */
    public static final int AUTOPAUSE_MINIMUM_CONFIDENCE = 70;
    public static final int AUTOSTART_MINIMUM_CONFIDENCE = 30;
    public static final String NOTIFICATION_SOUND_ON = "notification_sound_on";
    public static final String NOTIFICATION_SOUND_URL = "notification_sound_url";
    public static final String NOTIFICATION_SOUND_NAME = "notification_sound_name";
    public static final String BATTERY_SAVING = "BATTERY_SAVING";
    public static final String LIGHT_MODE = "light_mode";
    public static final String AUTO_PAUSE = "auto_pause";
    public static final String SESSION_NUMBER = "session_number";
    public static final String LAST_SYNCED_RIDES = "LAST_SYNCED_RIDES";
    public static final String IS_PRO_DIALOG_OPEN = "IS_PRO_DIALOG_OPEN";
    public static final double PROXIMITY_ACCURACY_FACTOR = 1.5;
    public static final String MAP_MODE = "map_mode";
    public static final String LANGUAGE = "language";
    public static final String MAP_MODE_NORMAL = "normal_map";
    /**
     * The constant named HYBRID holds the string terrain_map. Code that compares against the
     * stored string must use this value, not the constant's name.
     */
    public static final String MAP_MODE_HYBRID = "terrain_map";
    public static final String MAP_MODE_SATELLITE = "satellite_map";
    /**
     * Chart tuning values: the number of axis labels, the fewest points needed before a chart is
     * drawn, and a bar chart size of 60 values and 60 lines.
     */
    public static final int CHART_LABELS_COUNT = 5;
    public static final int CHART_MINIMUM_DOTS_THRESHOLD = 3;
    public static final int BAR_CHART_VALUES_SIZE = 60;
    public static final int BAR_CHART_LINES = 60;
    public static final float BLUR_RADIUS = 5f;
    public static final String TOTAL_RIDES_CREATED = "TOTAL_RIDES_CREATED";
    public static final String LAST_EMAIL_SIGNED_IN_WITH = "LAST_EMAIL_SIGNED_IN_WITH";
    public static final String LAST_SYNC_TIME = "LAST_SYNC_TIME";
    public static final String ORDER_ID = "order_id";
    public static final int GGL_MAP_TIME_TO_MOVE_THRESHOLD = 10;
    /**
     * An integer approximation in kilometres. Distance formulas that use it yield kilometres.
     */
    public static final int EARTH_RADIUS = 6371; // Approx Earth radius in KM
    public static final String PRO_VERSION = "concierge";
    public static final String PLATFORM = "Android";
    public static final String YEARLY_ABO = "welravel_pro_yearly";
    public static final String MONTHLY_ABO = "welravel_pro_monthly";
    public static final String IS_FIRST_RIDE = "is_first_ride";
    public static final int CONFIRMATION_CODE_LENGTH = 6;
    public static final int MINIMUM_PASSWORD_LENGTH = 8;
    /**
     * The two notification IDs differ, so posting one never replaces the other. Android replaces a
     * posted notification when the same ID is posted again.
     */
    public static final int NOTIFICATION_ID_GOAL_ACHIEVED = 23921;
    public static final int NOTIFICATION_ID_RIDE_IN_PROGRESS = 37293;
    public static final String NOTIFICATION_CHANNEL_DEFAULT = "NOTIFICATION_CHANNEL_DEFAULT";
    public static final String HANDLED_DATA_GLITCH = "handled_data_g";
    public static final String HAS_RESET_NOTIFICATION_CHANNEL = "HAS_RESET_NOTIFICATION_CHANNEL";
    public static final String N_CH_IMPORTANT = "important";
    public static final String NOTIFICATION_CHANNEL_IMPORTANT = "NOTIFICATION_CHANNEL_IMPORTANT";
    public static final String EXTRAS_LOCATION = "location";
    public static final String EXTRAS_COUNTER = "counter";
    public static final String ACTION_PROCESS_ACTIVITY_TRANSITIONS = "de.welravel.ACTION_PROCESS_ACTIVITY_TRANSITIONS";
    public static final String EXTRA_RIDE_TYPE = "ride_type";
    public static final String EXTRA_OPEN_FUNNEL = "extra_open_funnel";
    public static final int DEFAULT_WEIGHT = 70;
    public static final String LOCATION_PERMISSION_TRIES_NUM = "LOCATION_PERMISSION_TRIES_NUM";
    /**
     * 1 × 1000 = 1000 ms. The fastest interval is set to the same value, so updates are requested
     * at one rate.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1 * Constants.StoMS;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS;
    public static final String GPX_DATE_FORMAT = "yyyyMMdd_HHmmss";
    public static final int AUTO_PAUSE_THRESHOLD_DEFAULT = 60;
    private static final String PACKAGE_NAME = "de.welravel";
    public static final int LOCATION_METERS_ACCURACY = 15;
    public static final int LOCATION_METERS_DIFF_MINIMUM = 1;
    /**
     * Holds only fine location. Requesting it covers the precise-location case.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * On Android Q and later, this is the platform runtime permission. Older versions use the Play
     * services permission string instead.
     */
    private static final String ACTIVITY_RECOGNITION_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
            Manifest.permission.ACTIVITY_RECOGNITION :
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
    public static final int RIDE_DIFFICULTY_EASY = 0;
    public static final int RIDE_DIFFICULTY_MODERATE = 1;
    public static final int RIDE_DIFFICULTY_EXHAUSTING = 2;

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000. The long literals make the multiplication run in long
     * from the 60L factor onward.
     */
    public static final long WEEK_IN_MILLIS = 7 * 24 * 60L * 60L * 1000L;
    /**
     * The list positions 0, 1 and 2 hold easy, moderate and exhausting, matching the values of
     * RIDE_DIFFICULTY_EASY, MODERATE and EXHAUSTING. Reordering either one breaks that match.
     */
    private static final List<Integer> MOODS = Arrays.asList(R.string.easy, R.string.moderate, R.string.exhausting);

    /**
     * There are separate caps per distance unit, so code picks MAX_SPEED_KMH or MAX_SPEED_MI
     * according to the chosen DistanceUnit.
     */
    public static final int MAX_SPEED_KMH = 60;
    public static final int MAX_SPEED_MI = 40;
    public static final String WEIGHT = "weight";

    /**
     * Exposes constants through getters, including the two private ones that have no other access
     * path.
     */
    public static final class Companion {

        private Companion() {
        }

        public final String[] getLOCATION_PERMISSIONS() {
            return LOCATION_PERMISSIONS;
        }

        public final List<Integer> getMOODS() {
            return MOODS;
        }

        public final int getRIDE_DIFFICULTY_EXHAUSTING() {
            return RIDE_DIFFICULTY_EXHAUSTING;
        }

        public final int getRIDE_DIFFICULTY_EASY() {
            return RIDE_DIFFICULTY_EASY;
        }

        public final int getRIDE_DIFFICULTY_MODERATE() {
            return RIDE_DIFFICULTY_MODERATE;
        }

        public final String getACTIVITY_RECOGNITION_PERMISSION() {
            return ACTIVITY_RECOGNITION_PERMISSION;
        }
    }

    /**
     * A single shared instance. The Companion constructor is private, so this is the only one.
     */
    public static final Companion Companion = new Companion();


    public enum AppReviewCondition {AFTER_RIDE_DETAILS}

    public enum BackgroundServiceAction {USER_MOVED, SHUTDOWN_ACTION, KILL_SERVICE}

    public enum ProgressNavigationAction {CHANGE_MAP_LAYOUT, CHANGE_HISTORY_SELECTION}

    public enum ProgressEvent {FINISH_RIDE, RIDE_SHARE, UPDATE_UI, FORCE_CHECK_PRO_UI, UPDATE_SPEED_NEEDLE, LANGUAGE_CHANGE}

    public enum StatisticsDate {ALL_TIME, MONTHLY, DAILY}

    public enum VerificationReason {FORGOT_PASSWORD, NEW_ACCOUNT}

    /**
     * The lowercase constant names make name() return m and f. These are the small units that MtoF
     * converts between.
     */
    public enum DistanceUnitMini {m, f}

    public enum BottomSheetDialogType {MAP_STYLE, LANGUAGE}

    /**
     * name() returns km or mi. The mile side pairs with MItoF for conversion.
     */
    public enum DistanceUnit {km, mi}

    public enum ResizeMethod {AVERAGE, FIRST, LAST}

    /**
     * name() returns kg or lbs. Converting between them uses KGtoLBS.
     */
    public enum WeightUnit {kg, lbs}

    /**
     * A sync operation pairs a target, either a ride or a user, with a type: delete, create or
     * update.
     */
    public enum SyncOperationTarget {RIDE, USER}
    public enum SyncOperationType {DELETE, CREATE, UPDATE}
}
