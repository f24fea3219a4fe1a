/*
 * Carries the single required string argument of the step screen, stepId, and rebuilds it from a
 * Bundle. fromBundle rejects a bundle that lacks the key or maps it to null, giving each case its
 * own IllegalArgumentException message, so every constructed instance holds a non-null id.
 */
package com.quadatro.orgovik.features.requests.presentation.steps.view

import android.os.Bundle
import androidx.navigation.NavArgs
import strings.StringDecoder

class RequestStepFragmentArgs(val stepId: String) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestStepFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this app's
            // classes before the key is looked up.
            bundle.classLoader = RequestStepFragmentArgs::class.java.classLoader
            val __stepId: String?
            if (bundle.containsKey(StringDecoder.decode(-1682882830986191L))) {
                __stepId = bundle.getString(StringDecoder.decode(-1682947255495631L))
                if (__stepId == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1683011680005071L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1683342392486863L))
            }
            return RequestStepFragmentArgs(__stepId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        
        other as RequestStepFragmentArgs
        
        if (stepId != other.stepId) return false
        
        return true
    }

    override fun hashCode(): Int {
        // Hashes only stepId, which matches equals, since equals compares nothing else.
        var result = stepId.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-1683913623137231L))
            append(stepId)
            append(')')
        }
    }
}
