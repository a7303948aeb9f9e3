/*
 * Stores a latitude, longitude and altitude as a Realm object that can also be passed through an
 * Android Parcel. The public getters and setters go through the realmGet$ and realmSet$ accessors,
 * so a Realm proxy subclass that overrides those accessors sees every read and write. On a plain
 * instance the three fields hold the values. Parcelling copies the three numbers into a new plain
 * instance.
 */
package de.welravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.de_welravel_model_LatLngRRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import jc.Intrinsics;

public class LatLngR extends RealmObject implements Parcelable, de_welravel_model_LatLngRRealmProxyInterface {
    public static final Parcelable.Creator<LatLngR> CREATOR = new Creator();
    private double alt;
    private double lat;
    private double lng;

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // createFromParcel reads back this int and the three values in this order, so both sides
        // must change together to keep the parcel position aligned.
        out.writeInt(1);
        out.writeDouble(realmGet$lat());
        out.writeDouble(realmGet$lng());
        out.writeDouble(realmGet$alt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LatLngR() {
        // Only a Realm proxy subclass passes this check; a plain new LatLngR skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double realmGet$alt() {
        return this.alt;
    }

    @Override
    public void realmSet$alt(double d) {
        this.alt = d;
    }

    @Override
    public double realmGet$lat() {
        return this.lat;
    }

    @Override
    public void realmSet$lat(double d) {
        this.lat = d;
    }

    @Override
    public double realmGet$lng() {
        return this.lng;
    }

    @Override
    public void realmSet$lng(double d) {
        this.lng = d;
    }

    public final double getAlt() {
        return realmGet$alt();
    }

    public final void setAlt(double d) {
        realmSet$alt(d);
    }

    public final double getLat() {
        return realmGet$lat();
    }

    public final void setLat(double d) {
        realmSet$lat(d);
    }

    public final double getLng() {
        return realmGet$lng();
    }

    public final void setLng(double d) {
        realmSet$lng(d);
    }

    /**
     * Altitude is left out, so a point at lat 52.5, lng 13.4 prints as " lat:52.5 lng:13.4"
     * whatever its height.
     */
    public String toString() {
        return " lat:" + realmGet$lat() + " lng:" + realmGet$lng();
    }
    public static final class Creator implements Parcelable.Creator<LatLngR> {
        @Override
        public final LatLngR createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Discards the leading int written by writeToParcel; its value is not checked.
            parcel.readInt();
            // The result is a plain instance not attached to any Realm, even when the parcelled
            // object was.
            LatLngR latLngR = new LatLngR();
            latLngR.setLat(parcel.readDouble());
            latLngR.setLng(parcel.readDouble());
            latLngR.setAlt(parcel.readDouble());
            return latLngR;
        }

        @Override
        public final LatLngR[] newArray(int i) {
            return new LatLngR[i];
        }
    }
}
