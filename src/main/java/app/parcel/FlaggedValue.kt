/*
 * Parcelable value holding an on/off flag and a float weight. Values are written to the parcel as
 * an int then a float, and the CREATOR reads them back in the same order. Equality, hashing and
 * text use both fields.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.helpers.AppUtils
import strings.StringDecoder

class FlaggedValue(
    @JvmField var enabled: Boolean = false,
    @JvmField var weight: Float = 1.0f
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(check: Any?): Boolean {
        if (this === check) {
            return true
        }
        if (check !is FlaggedValue) {
            return false
        }
        if (enabled != check.enabled) {
            return false
        }
        // Weights are compared as primitive floats, so both fields must match for equality.
        return !(weight != check.weight)
    }

    override fun hashCode(): Int {
        val isEnabled = enabled
        val enabledCode = if (isEnabled) 1 else 0
        // Example: enabled with weight 1.0f gives 1 * 31 + 1065353216 = 1065353247, since a Float
        // hashes to its IEEE bit pattern.
        return enabledCode * 31 + weight.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1091238201060303L))
        AppUtils.appendFlagText(builder, enabled, -1091311215504335L)
        return builder.append(weight).append(')').toString()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The flag is stored as 1 for true and 0 for false.
        parcel.writeInt(enabled.takeIf { it }?.let { 1 } ?: 0)
        parcel.writeFloat(weight)
    }

    companion object CREATOR : Parcelable.Creator<FlaggedValue> {

        override fun createFromParcel(parcel: Parcel): FlaggedValue = FlaggedValue(
            parcel.readInt() != 0,
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<FlaggedValue?> = arrayOfNulls(size)
    }
}
