/*
 * Parcelable media request carrying a required Uri, an optional type string and an optional
 * callback, exposed through the MediaSource interface. The parcel layout is uri, type, callback,
 * in that order, and the CREATOR reads them back the same way. Because callback is written with
 * writeParcelable, it must itself be Parcelable.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.helpers.AppUtils
import strings.StringDecoder

open class MediaRequest(
    @JvmField val uri: Uri,
    @JvmField val type: String? = null,
    @JvmField val callback: MediaCallback? = null
) : MediaSource, Parcelable {

    override fun getUri(): Uri = uri

    override fun getType(): String? = type

    override fun getCallback(): MediaCallback? = callback

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(type)
        parcel.writeParcelable(callback, flags)
    }

    override fun equals(check: Any?): Boolean {
        if (this === check) {
            return true
        }
        // Exact class comparison means an instance of a subclass of this open class is never equal
        // to a plain MediaRequest, even with identical fields.
        if (MediaRequest::class.java != check?.javaClass) {
            return false
        }

        val mediaRequest = check as MediaRequest
        if (uri != mediaRequest.uri) {
            return false
        }
        if (type != mediaRequest.type) {
            return false
        }
        return !(callback != mediaRequest.callback)
    }

    override fun hashCode(): Int =
        ((uri.hashCode() * 31) + (type?.hashCode() ?: 0)) * 31 + (callback?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1090718510017487L))
        builder.append(uri)
        builder.append(StringDecoder.decode(-1090778639559631L))
        AppUtils.appendText(builder, type, -1090812999297999L)
        return builder.append(callback).append(')').toString()
    }

    companion object CREATOR : Parcelable.Creator<MediaRequest> {

        override fun createFromParcel(parcel: Parcel): MediaRequest = MediaRequest(
            parcel.readParcelable<Uri>(MediaRequest::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readParcelable<MediaCallback>(MediaRequest::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MediaRequest?> = arrayOfNulls(size)
    }
}
