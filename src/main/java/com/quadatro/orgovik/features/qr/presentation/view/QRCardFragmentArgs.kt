/*
 * Rebuilds the QR card screen's navigation arguments, a Voter and a code string, from a Bundle and
 * holds them as a value object. fromBundle reads both entries and throws instead of returning
 * partial arguments. equals, hashCode and toString all work from the same two fields.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.surveySubjects.Voter
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

class QRCardFragmentArgs(val voter: Voter,
                         val code: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QRCardFragmentArgs {
            val __Voter : Voter?
            if (ViewHelpers.hasBundleKey(-1606226254687183L, bundle, QRCardFragmentArgs::class.java, -1606256319458255L)) {
                // Voter is only read from the Bundle if its class is Parcelable or Serializable;
                // any other type gets UnsupportedOperationException with the class name.
                if (Parcelable::class.java.isAssignableFrom(Voter::class.java) || Serializable::class.java.isAssignableFrom(Voter::class.java)) {
                __Voter = bundle.get(StringDecoder.decode(-1606282089262031L)) as Voter?
                if (__Voter == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1606578442005455L))
                }
            } else {
                throw UnsupportedOperationException(Voter::class.java!!.getName()!! + StringDecoder.decode(-1606307859065807L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1606870499781583L))
            }
            val __code : String?
            if (bundle.containsKey(StringDecoder.decode(-1607209802197967L))) {
                __code = bundle.getString(StringDecoder.decode(-1607231277034447L))
                if (__code == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1607252751870927L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1607540514679759L))
            }
            return QRCardFragmentArgs(__Voter,  __code)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRCardFragmentArgs) return false

        var __res = true
        when {
            this.voter != other.voter -> return false
            this.code != other.code -> return false
            else -> return __res
        }
    }

    override fun hashCode(): Int {
        var __result = voter.hashCode()
        // This is the usual 31-multiplier combination over the same two fields that equals
        // compares, so equal args hash equally.
        __result = 31 * __result + code.hashCode()
        return __result
    }

    /**
     * The prefix, the voter and a separator are written first, then AppUtils.appendCharAndBuild
     * receives the code and the ')' character.
     */
    override fun toString(): String = AppUtils.appendCharAndBuild(StringBuilder().append(StringDecoder.decode(-1605388736064463L)).append(voter).append(StringDecoder.decode(-1605513290116047L)), code, ')')
}
