/*
 * Holds navigation arguments for the sort screen, a Long id and a nullable text, and rebuilds them
 * from a Bundle. Any key missing from the bundle falls back to the defaults. The keys and the
 * default text are produced by StringDecoder.decode.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SortFragmentArgs(
    val id: Long,
    val text: String?
) : NavArgs {

    /**
     * The no-argument constructor uses the same defaults as fromBundle does for missing keys: -1
     * and the decoded default text.
     */
    constructor() : this(-1L, strings.StringDecoder.decode(-1209938212219855L))

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(SortFragmentArgs::class.java.classLoader)
            return SortFragmentArgs(
                if (bundle.containsKey(strings.StringDecoder.decode(-1255954491829199L))) {
                    bundle.getLong(strings.StringDecoder.decode(-1256001736469455L))
                } else {
                    -1L
                },
                if (bundle.containsKey(strings.StringDecoder.decode(-1256048981109711L))) {
                    // When the key is present, getString may still return null, which the nullable
                    // text field allows.
                    bundle.getString(strings.StringDecoder.decode(-1256104815684559L))
                } else {
                    strings.StringDecoder.decode(-1256160650259407L)
                }
            )
        }
    }
}
