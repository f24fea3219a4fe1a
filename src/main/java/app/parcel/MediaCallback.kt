package app.parcel

import android.os.Parcelable

/** Hears the result of a media request; parcelled with the request (MediaRequest.writeToParcel). */
interface MediaCallback : Parcelable
