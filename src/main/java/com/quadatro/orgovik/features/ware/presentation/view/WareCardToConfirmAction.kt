/*
 * Navigation action from the ware card to the confirm screen, carrying a WareDto and a uid in a
 * Bundle whose keys come from StringDecoder.
 */
package com.quadatro.orgovik.features.ware.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.WareDto
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.io.Serializable

data class WareCardToConfirmAction(
    val ware: WareDto,
    val uid: String
) : NavDirections {

    override fun getActionId(): Int {
        return R.id.action_WareCardFragment_to_WareConfirmFragment2
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The class checks run at runtime: Parcelable is tried first, so a type that is both goes
        // in as Parcelable, and a type that is neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(WareDto::class.java)) {
            result.putParcelable(StringDecoder.decode(-1856614258109391L), ware as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WareDto::class.java)) {
            result.putSerializable(StringDecoder.decode(-1856635732945871L), ware as Serializable)
        } else {
            throw UnsupportedOperationException(WareDto::class.java.name + StringDecoder.decode(-1856657207782351L))
        }
        result.putString(StringDecoder.decode(-1856927790721999L), uid)
        return result
    }
}
