/*
 * Holds the subcategory screen's single categoryName argument as a NavArgs value. fromBundle is
 * the static factory that NavArgsLazy calls reflectively, so it must stay a JvmStatic method with
 * this signature.
 */
package com.quadatro.feature_problem.presentation.category

import android.os.Bundle

import androidx.navigation.NavArgs

import bundles.BundleHelper

import strings.StringDecoder

class SubCategoryListFragmentArgs(
    val categoryName: String
) : NavArgs {

    /**
     * Only categoryName is compared, so two instances with equal names are equal. hashCode uses
     * the same field to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubCategoryListFragmentArgs) {
            return false
        }
        if (categoryName != other.categoryName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return categoryName.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(-35144397679567L) + categoryName + ')'
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubCategoryListFragmentArgs {
            // BundleHelper.containsArgument checks the Bundle first, so a Bundle without the
            // argument is rejected before getString runs.
            if (!BundleHelper.containsArgument(
                    -34143670299599L,
                    bundle,
                    SubCategoryListFragmentArgs::class.java,
                    -34173735070671L
                )
            ) {
                throw IllegalArgumentException(StringDecoder.decode(-34607526767567L))
            }
            // getString returns null both for a missing key and for a stored null. Both cases end
            // in IllegalArgumentException, so categoryName is never null.
            return SubCategoryListFragmentArgs(bundle.getString(StringDecoder.decode(-34229569645519L))
                ?: throw IllegalArgumentException(
                    StringDecoder.decode(-34285404220367L)
                )
            )
        }
    }
}
