package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SortFragmentArgs(
    val id: Long,
    val text: String?
) : NavArgs {

    /**
     * The no-argument form uses -1 for id, the same value fromBundle uses when the id key is
     * absent.
     */
    constructor() : this(-1L, th.a_2.a(-1209938212219855L))

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SortFragmentArgs::class.java.classLoader)
            return SortFragmentArgs(
                if (bundle.containsKey(th.a_2.a(-1255954491829199L))) {
                    bundle.getLong(th.a_2.a(-1256001736469455L))
                } else {
                    -1L
                },
                if (bundle.containsKey(th.a_2.a(-1256048981109711L))) {
                    // A key that is present with a null value yields a null text here.
                    bundle.getString(th.a_2.a(-1256104815684559L))
                } else {
                    th.a_2.a(-1256160650259407L)
                }
            )
        }
    }
}
