/*
 * Describes one navigation step from the request list to the request card, carrying the request
 * number, category, timestamp, title and urgency flag. A navigation controller reads the
 * destination from getActionId and the arguments from getArguments, and each Bundle key is decoded
 * through StringDecoder at call time.
 */
package com.quadatro.orgovik.features.requests.presentation.list.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.orgovik.R
import java.io.Serializable
import strings.StringDecoder

data class RequestListToRequestCardAction(
        val requestNumber : String,
        val category : RequestCategory?,
        val timestamp : Long,
        val title : String?,
        val urgent : Boolean
) : NavDirections{

    override fun getActionId() : Int{

        return R.id.action_requestListFragment_to_requestCardFragment
    }

    override fun getArguments() : Bundle{

        val result =  Bundle()
        result.putString(StringDecoder.decode(-1701407024933839L), this.requestNumber)
        // The category goes in as a Parcelable if its class implements Parcelable, otherwise as a
        // Serializable; if it implements neither, no category entry is written. A null category is
        // stored as null under the key that was chosen.
        if (Parcelable::class.java.isAssignableFrom(RequestCategory::class.java)){

            result.putParcelable(StringDecoder.decode(-1701449974606799L), this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestCategory::class.java)){

            result.putSerializable(StringDecoder.decode(-1701518694083535L), this.category as Serializable?)
        }
        result.putLong(StringDecoder.decode(-1701587413560271L), this.timestamp)
        result.putString(StringDecoder.decode(-1701617478331343L), this.title)
        result.putBoolean(StringDecoder.decode(-1701720557546447L), this.urgent)
        return result
    }

    /**
     * Joins decoded label pieces with the property values in declaration order and closes with a
     * parenthesis.
     */
    override fun toString() : String{

        return StringDecoder.decode(-1701823636761551L) + this.requestNumber +
                StringDecoder.decode(-1702072744864719L) + this.category +
                StringDecoder.decode(-1702154349243343L) + this.timestamp +
                StringDecoder.decode(-1702197298916303L) + this.title +
                StringDecoder.decode(-1702313263033295L) + this.urgent + ')'
    }

    init {

        StringDecoder.decode(-1701364075260879L)
    }
}
