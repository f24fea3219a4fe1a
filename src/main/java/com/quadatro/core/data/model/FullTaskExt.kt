/*
 * Holds a FullTask with optional FullTaskChanges; reading task before assigning it throws.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
class FullTaskExt {
    lateinit var task: FullTask
    var changes: FullTaskChanges? = null
}
