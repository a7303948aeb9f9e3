/*
 * Holds one recorded ride as a Realm object: its totals (distance, duration in milliseconds,
 * calories, average and maximum speed in km/h), title, description, difficulty, type, start date,
 * and two parallel lists of track points. It can be built from plain totals, from a synced
 * RideModel, or from a live CounterData. Each of these first goes through the eight-argument
 * constructor, so the lists exist before points are added. Every public getter and setter routes
 * through the realmGet$/realmSet$ methods. The altitude range, display name, icon and NormalRide
 * are all derived from the stored fields, and the parcel form carries only the eight totals.
 */
package de.welravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.amplifyframework.datastore.generated.model.RideModel;
import com.google.android.gms.maps.model.LatLng;

import de.welravel.R;
import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.helper.CounterData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.de_welravel_model_RideRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public class Ride extends RealmObject implements Parcelable, de_welravel_model_RideRealmProxyInterface {

    /**
     * Realm primary key; only the RideModel and CounterData constructors assign it, copying the
     * source's id.
     */
    @NonNull
    @PrimaryKey
    public String uuid;

    /**
     * Stored as a Counter.RideType name; rideTypeDisplayName passes it to valueOf and
     * rideTypeIconResId compares it case-insensitively against those names, while null is read as
     * a free ride by toNormalRide and by both of those.
     */
    public String rideType;

    /**
     * Start of the ride; the eight-argument constructor sets it to the moment of construction and
     * the RideModel and CounterData constructors overwrite it.
     */
    public Date date;

    public RealmList<String> images;

    private double distance;

    /**
     * In milliseconds, as the one-hour threshold in isSolidRide and the seconds conversion in the
     * RideModel constructor show.
     */
    private long duration;

    private double calories;

    /**
     * Average speed in km/h
     */
    private float avg_speed;

    /**
     * Maximum speed in km/h
     */
    private float max_speed;

    private String title;

    private String description;

    private int difficulty;

    /**
     * Not persisted by Realm, so it only exists on the Java instance that holds it; each
     * constructor starts with a new Counter.
     */
    @Ignore
    private Counter counter;

    /**
     * Points without time; when built from a RideModel or CounterData it has the same order and
     * length as timestamped_history, and the altitude helpers and getLatLngList read it.
     */
    private RealmList<LatLngR> location_path;

    private RealmList<TimestampedLocation> timestamped_history;


    /**
     * Realm needs a public no-argument constructor; this one yields zero totals, null title and
     * description, the current date and empty lists.
     */
    public Ride() {

        this(0, 0, 0, 0, 0, null, null, 0);
    }

    /**
     * Base constructor the others chain to: creating the images list and both point lists here
     * lets the RideModel and CounterData constructors append to them directly. uuid and rideType
     * are left unset.
     */
    public Ride(double distance, long duration, double calories, float avg_speed, float max_speed, String title, String description, int difficulty) {

        setDistance(distance);
        setDuration(duration);
        setCalories(calories);
        setAvg_speed(avg_speed);
        setMax_speed(max_speed);
        setTitle(title);
        setDescription(description);
        setDifficulty(difficulty);
        realmSet$images(new RealmList<>());

        counter = new Counter();

        realmSet$date(new Date());

        setLocation_path(new RealmList<>());
        setTimestamped_history(new RealmList<>());
    }

    public Ride(@NonNull RideModel rideModel) {

        // Chaining first gives fresh lists and a Counter; every setter below then overwrites the
        // defaults.
        this(0, 0, 0, 0, 0, null, null, 0);

        realmSet$uuid(rideModel.getId());
        realmSet$rideType(rideModel.getRideType());
        realmSet$date(rideModel.getLocalStartDate().toDate());
        setDistance(rideModel.getDistanceInMeters().doubleValue());
        // Difficulty is stored as the enum's ordinal, so reordering that enum changes the meaning
        // of saved values.
        setDifficulty(rideModel.getDifficulty().ordinal());
        setTitle(rideModel.getTitle());
        setDescription(rideModel.getDescription());
        // Duration is kept in milliseconds here: 90.7 s becomes 90700 ms.
        setDuration((long) (rideModel.getDurationInSeconds().doubleValue() * 1000));
        setCalories(rideModel.getCaloriesInKcal().doubleValue());
        setAvg_speed((float) rideModel.getAvgSpeedInKmh().doubleValue());
        setMax_speed((float) rideModel.getMaxSpeedInKmh().doubleValue());

        // Each synced point feeds both lists, so both end with the same length and order.
        for (com.amplifyframework.datastore.generated.model.TimestampedLocation item : rideModel.getTimestampedLocationHistory()) {

            LatLngR latLngR = new LatLngR();
            latLngR.setLat(item.getLatitude().doubleValue());
            latLngR.setLng(item.getLongitude().doubleValue());
            latLngR.setAlt(item.getAltitudeInMeters().doubleValue());
            getLocation_path().add(latLngR);

            getTimestamped_history().add(new TimestampedLocation(item));
        }
    }

    public Ride(CounterData counter) {

        this(0, 0, 0, 0, 0, null, null, 0);

        // Only the Counter's date is copied; its other state stays as newly created.
        this.counter.setDate(counter.getDate());

        realmSet$uuid(counter.getUuid());
        realmSet$rideType(counter.getRideType());
        realmSet$date(counter.getDate());
        setDistance(counter.getDistance());
        setDuration(counter.getDuration());
        setCalories(counter.getCalories());
        setAvg_speed(counter.getAvgSpeed());
        setMax_speed(counter.getMaxSpeed());

        // The path is walked twice: first to build altitude-bearing LatLngR points, then to append
        // the same TimestampedLocation objects to the history.
        for (TimestampedLocation point : counter.getPath()) {
            LatLngR latLngR = new LatLngR();
            latLngR.setLat(point.getLatitude());
            latLngR.setLng(point.getLongitude());
            latLngR.setAlt(point.getAltitudeInMeters());
            getLocation_path().add(latLngR);
        }
        
        for (TimestampedLocation point : counter.getPath()) {
            getTimestamped_history().add(point);
        }
    }

    public final float getAvg_speed() {
        return realmGet$avg_speed();
    }

    public final void setAvg_speed(float f) {
        realmSet$avg_speed(f);
    }

    public final double getCalories() {
        return realmGet$calories();
    }

    public final void setCalories(double d) {
        realmSet$calories(d);
    }

    public final Counter getCounter() {
        return this.counter;
    }

    public final void setCounter(Counter counter) {
        this.counter = counter;
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final void setDescription(String str) {
        realmSet$description(str);
    }

    public final int getDifficulty() {
        return realmGet$difficulty();
    }

    public final void setDifficulty(int i) {
        realmSet$difficulty(i);
    }

    public final double getDistance() {
        return realmGet$distance();
    }

    public final void setDistance(double d) {
        realmSet$distance(d);
    }

    public final long getDuration() {
        return realmGet$duration();
    }

    public final void setDuration(long j) {
        realmSet$duration(j);
    }

    // longer than one hour
    public final boolean isSolidRide() {
        // 3600000 ms is one hour; the test is strict, so a ride of exactly 3600000 ms is not
        // solid.
        return getDuration() > 3600000;
    }

    public final RealmList<LatLngR> getLocation_path() {
        return realmGet$location_path();
    }

    public final void setLocation_path(RealmList<LatLngR> realmList) {
        realmSet$location_path(realmList);
    }

    public final float getMax_speed() {
        return realmGet$max_speed();
    }

    public final void setMax_speed(float f) {
        realmSet$max_speed(f);
    }

    /**
     * Seeds with the first point rather than 0, so a path with only negative altitudes still
     * reports its true maximum; an empty path returns 0.0. Example: altitudes 12, -3, 40 give 40.
     */
    public final double maxAltitude() {

        Iterator<LatLngR> it = getLocation_path().iterator();
        if (!it.hasNext()) {
            return 0.0d;
        }
        double next = it.next().getAlt();
        while (it.hasNext()) {
            next = Math.max(next, it.next().getAlt());
        }
        return next;
    }

    /**
     * Same scheme as maxAltitude: altitudes 12, -3, 40 give -3, and an empty path returns 0.0,
     * which looks the same as a real zero.
     */
    public final double minAltitude() {

        Iterator<LatLngR> it = getLocation_path().iterator();
        if (!it.hasNext()) {
            return 0.0d;
        }
        double next = it.next().getAlt();
        while (it.hasNext()) {
            next = Math.min(next, it.next().getAlt());
        }
        return next;
    }

    public final RealmList<TimestampedLocation> getTimestamped_history() {
        return realmGet$timestamped_history();
    }

    public final void setTimestamped_history(RealmList<TimestampedLocation> realmList) {
        realmSet$timestamped_history(realmList);
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String str) {
        realmSet$title(str);
    }

    /**
     * A null rideType falls back to the FREE_RIDE id, while a blank string is passed through
     * unchanged; altitude is dropped by getLatLngList.
     */
    public final NormalRide toNormalRide() {

        double distance = getDistance();
        long duration = getDuration();
        double calories = getCalories();
        float avg_speed = getAvg_speed();
        float max_speed = getMax_speed();
        String rideType = realmGet$rideType();
        if (rideType == null) {
            rideType = Counter.RideType.FREE_RIDE.getId();
        }
        return new NormalRide(distance, duration, calories, avg_speed, max_speed, rideType, getLatLngList());
    }

    /**
     * Copies latitude and longitude of each location_path point, in order, into a new list of map
     * LatLng values.
     */
    private List<LatLng> getLatLngList() {

        ArrayList arrayList = new ArrayList();
        for (LatLngR latLngR : getLocation_path()) {
            arrayList.add(new LatLng(latLngR.getLat(), latLngR.getLng()));
        }
        return arrayList;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the eight totals are written, in the exact order CREATOR reads them back; changing one
     * side without the other shifts every following value.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(getDistance());
        parcel.writeLong(getDuration());
        parcel.writeDouble(getCalories());
        parcel.writeFloat(getAvg_speed());
        parcel.writeFloat(getMax_speed());
        parcel.writeString(getTitle());
        parcel.writeString(getDescription());
        parcel.writeInt(getDifficulty());
    }

    /**
     * Null, blank or FREE_RIDE yields the localized default string; any other type is lowercased
     * and its first letter capitalized, so DISTANCE becomes Distance. A non-blank value that is
     * not a Counter.RideType name makes valueOf throw IllegalArgumentException.
     */
    public final String rideTypeDisplayName() {

        String rideType = realmGet$rideType();
        if (rideType == null || StringsKt.isBlank(rideType) || Counter.RideType.valueOf(realmGet$rideType()) == Counter.RideType.FREE_RIDE) {
            return App.Companion.getApplication().getString(R.string.default_ride);
        } else {
            String rideType2 = realmGet$rideType();
            if (rideType2 != null) {
                String lowerCase = rideType2.toLowerCase(Locale.ROOT);
                if (lowerCase.length() > 0) {
                    char upperCase = Character.toUpperCase(lowerCase.charAt(0));
                    String substring = lowerCase.substring(1);
                    return upperCase + substring;
                }
                return lowerCase;
            }
            return null;
        }
    }

    /**
     * Compares lowercased forms, so TIME, time and Time all map to the time icon; null or any
     * unmatched value falls back to the free-ride icon.
     */
    public final int rideTypeIconResId() {

        String lowerCase;
        String rideType = realmGet$rideType();
        if (rideType != null) {
            lowerCase = rideType.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        String lowerCase2 = Counter.RideType.FREE_RIDE.name().toLowerCase(Locale.ROOT);
        if (lowerCase2.equals(lowerCase)) {
            return R.drawable.ic_ride_free;
        }
        String lowerCase3 = Counter.RideType.TIME.name().toLowerCase(Locale.ROOT);
        if (lowerCase3.equals(lowerCase)) {
            return R.drawable.ic_ride_time;
        }
        String lowerCase4 = Counter.RideType.DISTANCE.name().toLowerCase(Locale.ROOT);
        if (lowerCase4.equals(lowerCase)) {
            return R.drawable.ic_ride_distance;
        }
        String lowerCase5 = Counter.RideType.CALORIES.name().toLowerCase(Locale.ROOT);
        return lowerCase5.equals(lowerCase) ? R.drawable.ic_ride_calories : R.drawable.ic_ride_free;
    }

    /**
     * These realmGet$/realmSet$ methods implement the generated proxy interface: on an unmanaged
     * object they touch the fields directly, while Realm's proxy subclass overrides them for
     * managed objects, which is why the public accessors route through them.
     */
    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String realmGet$rideType() {
        return rideType;
    }

    @Override
    public void realmSet$rideType(String value) {
        this.rideType = value;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    /**
     * Rebuilds a Ride through the eight-argument constructor, so the result has a new date, empty
     * lists and no uuid or rideType, whatever the sent ride held.
     */
    public static final Creator<Ride> CREATOR = new Creator<Ride>() {
        @Override
        public Ride createFromParcel(Parcel parcel) {
            return new Ride(
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt());
        }

        @Override
        public Ride[] newArray(int i) {
            return new Ride[i];
        }
    };

    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(double value) {
        this.distance = value;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(long value) {
        this.duration = value;
    }

    @Override
    public double realmGet$calories() {
        return calories;
    }

    @Override
    public void realmSet$calories(double value) {
        this.calories = value;
    }

    @Override
    public float realmGet$avg_speed() {
        return avg_speed;
    }

    @Override
    public void realmSet$avg_speed(float value) {
        this.avg_speed = value;
    }

    @Override
    public float realmGet$max_speed() {
        return max_speed;
    }

    @Override
    public void realmSet$max_speed(float value) {
        this.max_speed = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public int realmGet$difficulty() {
        return difficulty;
    }

    @Override
    public void realmSet$difficulty(int value) {
        this.difficulty = value;
    }

    @Override
    public RealmList realmGet$location_path() {
        return location_path;
    }

    @Override
    public void realmSet$location_path(RealmList value) {
        this.location_path = value;
    }

    @Override
    public RealmList realmGet$timestamped_history() {
        return timestamped_history;
    }

    @Override
    public void realmSet$timestamped_history(RealmList value) {
        this.timestamped_history = value;
    }

}
