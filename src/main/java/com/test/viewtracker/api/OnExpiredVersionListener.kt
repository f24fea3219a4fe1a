/*
 * Receives callbacks carrying an integer version, one for warnings and one for blocks.
 */
package com.test.viewtracker.api

import androidx.annotation.Keep

@Keep
interface OnExpiredVersionListener {
    fun onWarningVersion(version: Int)
    fun onBlockingVersion(version: Int)
}
