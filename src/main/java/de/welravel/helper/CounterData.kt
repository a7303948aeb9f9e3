/*
 * Holds an immutable snapshot of a ride that can travel through an Android Parcel. writeToParcel
 * puts the fields in a fixed order, and the private constructor reads them back in exactly that
 * order. CREATOR is the entry point Android calls to rebuild an instance. Adding or moving a field
 * therefore means changing both sides together.
 */
package de.welravel.helper

import android.os.Parcel
import android.os.Parcelable
import de.welravel.model.TimestampedLocation
import java.util.Date

data class CounterData(
        val date: Date,
        val path: List<TimestampedLocation>,
        val rideType: String,
        val distance: Double,
        val duration: Long,
        val calories: Double,
        val avgSpeed: Float,
        val maxSpeed: Float,
        val uuid: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // The element count goes first so the reader knows how many TimestampedLocation entries to
        // read back.
        parcel.writeInt(path.size)
        path.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(rideType)
        parcel.writeDouble(distance)
        parcel.writeLong(duration)
        parcel.writeDouble(calories)
        parcel.writeFloat(avgSpeed)
        parcel.writeFloat(maxSpeed)
        parcel.writeString(uuid)
    }

    /**
     * readParcelable returns nullable elements, hence the unchecked cast, and readString()!!
     * throws if a string field was written as null.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
            date = parcel.readSerializable() as Date,
            path = (0 until parcel.readInt())
                .map { parcel.readParcelable<TimestampedLocation>(CounterData::class.java.classLoader) }
                .toList() as List<TimestampedLocation>,
            rideType = parcel.readString()!!,
            distance = parcel.readDouble(),
            duration = parcel.readLong(),
            calories = parcel.readDouble(),
            avgSpeed = parcel.readFloat(),
            maxSpeed = parcel.readFloat(),
            uuid = parcel.readString()!!,
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CounterData> {
            override fun createFromParcel(source: Parcel): CounterData = CounterData(source)
            override fun newArray(size: Int): Array<CounterData?> = arrayOfNulls(size)
        }
    }
}
