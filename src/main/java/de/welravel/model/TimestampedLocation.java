/*
 * A Realm object for one point of a ride that can also travel in a Parcel or a Java serialization
 * stream. It is built from a live android Location, from a cloud model, or empty for Realm and the
 * Parcel creator. Only the five primitive fields are stored or parcelled; the Location is kept
 * transiently and rebuilt on demand.
 */
package de.welravel.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * One recorded position of a ride with the time it was taken (milliseconds since the epoch) and the
 * speed at that moment. Stored in Ride.timestamped_history under the field names RealmMigration1
 * gives the TimestampedLocation type.
 */
public class TimestampedLocation extends RealmObject implements Parcelable, Serializable {
    /**
     * Fixed, so Java serialization keeps accepting the stored form while the fields stay as they
     * are.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Degrees, as given by Location.
     */
    private double latitude;
    private double longitude;
    private long timestamp;
    private double altitudeInMeters;
    /**
     * Kept as a float; the exact value stored may differ from a double speed it was taken from.
     */
    private float speedInKilometersPerHour;

    /** The fix this point was made from; not stored, so it is rebuilt from the stored values when needed. */
    @Ignore
    private transient Location location;

    /**
     * Needed by Realm and by CREATOR; all fields start at zero and location at null.
     */
    public TimestampedLocation() {
    }

    public TimestampedLocation(Location location, float speedInKilometersPerHour) {
        // The given fix is kept, so getLocation returns this same object and does not build a new
        // one.
        this.location = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitudeInMeters = location.getAltitude();
        timestamp = location.getTime();
        this.speedInKilometersPerHour = speedInKilometersPerHour;
    }

    /** A point downloaded from the cloud; its timestamp has whole seconds. */
    public TimestampedLocation(com.amplifyframework.datastore.generated.model.TimestampedLocation remote) {
        latitude = remote.getLatitude();
        longitude = remote.getLongitude();
        altitudeInMeters = remote.getAltitudeInMeters();
        speedInKilometersPerHour = remote.getSpeedInKmh().floatValue();
        // Seconds become milliseconds: 90 seconds gives 90000. Sub-second detail is already gone
        // in the cloud value.
        timestamp = remote.getTimestamp().getSecondsSinceEpoch() * 1000;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitudeInMeters() {
        return altitudeInMeters;
    }

    /** Milliseconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Stored as a float; read as a double, as the speed lists of the charts hold them. */
    public double getSpeedInKilometersPerHour() {
        return speedInKilometersPerHour;
    }

    /**
     * Built lazily on first call and cached; after unparcelling or loading from Realm the cache is
     * empty, so a new Location is made.
     */
    public Location getLocation() {
        if (location == null) {
            // The provider name only marks the object as rebuilt; only the fields set below carry
            // data.
            location = new Location("stored");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAltitude(altitudeInMeters);
            location.setTime(timestamp);
            // Location.setSpeed takes metres per second, so km/h is divided by 3.6: 36 km/h gives
            // 10 m/s.
            location.setSpeed(speedInKilometersPerHour / 3.6f);
        }
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in createFromParcel exactly; the cached
        // Location is not written.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeLong(timestamp);
        out.writeDouble(altitudeInMeters);
        out.writeFloat(speedInKilometersPerHour);
    }

    public static final Parcelable.Creator<TimestampedLocation> CREATOR = new Parcelable.Creator<TimestampedLocation>() {
        @Override
        public TimestampedLocation createFromParcel(Parcel in) {
            // Starts from the empty constructor, so location stays null until getLocation rebuilds
            // it.
            TimestampedLocation point = new TimestampedLocation();
            point.latitude = in.readDouble();
            point.longitude = in.readDouble();
            point.timestamp = in.readLong();
            point.altitudeInMeters = in.readDouble();
            point.speedInKilometersPerHour = in.readFloat();
            return point;
        }

        @Override
        public TimestampedLocation[] newArray(int size) {
            return new TimestampedLocation[size];
        }
    };
}
