/*
 * A click callback that takes a Bundle and leaves it untouched.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle

internal object AddVoterClickHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }
}
