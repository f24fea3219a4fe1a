/*
 * Closes this activity together with every activity below it in the same task, through
 * finishAffinity.
 */
package com.quadatro.orgovik

import kotlin.jvm.internal.Lambda

internal class MainActivityOnCreateFinish(
    private val activity: MainActivity
) : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {

        // Finish
        activity.finishAffinity()
    }
}
