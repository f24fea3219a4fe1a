/*
 * Parcelable pair of an int count and a long timestamp, defaulting to -1 and Long.MIN_VALUE + 1.
 * The parcel layout is an int followed by a long, and createFromParcel must read them in that same
 * order. Equality and hashing use both fields.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import strings.StringDecoder

class Measurement(
    @JvmField var count: Int = -1,
    @JvmField var timestamp: Long = -9223372036854775807L
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(check: Any?): Boolean {
        if (this === check) {
            return true
        }
        if (check !is Measurement) {
            return false
        }
        if (count != check.count) {
            return false
        }
        return !(timestamp != check.timestamp)
    }

    override fun hashCode(): Int {
        // Example: count 2 and timestamp 5 give 2 * 31 + 5 = 67. A Long hashes to its high and low
        // halves XORed together.
        return count.hashCode() * 31 + timestamp.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1090911783545807L))
        AppUtils.appendIntText(builder, count, -1091027747662799L)
        // The helper appends the timestamp and the closing parenthesis, then returns the finished
        // string.
        return ViewHelpers.appendLongAndBuild(builder, timestamp, ')')
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(count)
        parcel.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<Measurement> {

        override fun createFromParcel(parcel: Parcel): Measurement = Measurement(
            parcel.readInt(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<Measurement?> = arrayOfNulls(size)
    }
}
