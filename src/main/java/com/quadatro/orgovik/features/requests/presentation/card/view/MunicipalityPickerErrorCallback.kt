/*
 * Hides the municipality loading spinner and prints the stack trace when the municipality list
 * fails to load. It leaves changes and the address fields untouched.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.widget.ProgressBar
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide

/**
 * Колбэк, вызываемый при ошибке загрузки списка муниципалитетов в пикере.
 */
internal class MunicipalityPickerErrorCallback(
    private val requestFragment: RequestCardFragment
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        requestFragment.requireView().findViewById<ProgressBar>(R.id.pbrequestMunicipality).hide()
        err.printStackTrace()
    }
}
