/*
 * Rebuilds the backup files screen's arguments, a directory path and a date as a Long, from a
 * Bundle, and throws IllegalArgumentException when either key is absent.
 */
package com.quadatro.orgovik.features.settings.presentation.backup.view

import android.os.Bundle
import androidx.navigation.NavArgs
import strings.StringDecoder

data class BackupFilesFragmentArgs(
    val path: String,
    val date: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupFilesFragmentArgs {
            bundle.classLoader = BackupFilesFragmentArgs::class.java.classLoader
            val __path : String?
            if (bundle.containsKey(StringDecoder.decode(-1153876004105167))) {
                // A key that is present but holds null is rejected just like a missing key, so
                // path is never null.
                __path = bundle.getString(StringDecoder.decode(-1153923248745423))
                if (__path == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1153970493385679))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1154284025998287))
            }
            val __date : Long
            if (bundle.containsKey(StringDecoder.decode(-1154644803251151))) {
                // getLong cannot return null, so only whether the key is present is checked.
                __date = bundle.getLong(StringDecoder.decode(-1154687752924111))
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1154730702597071))
            }
            return BackupFilesFragmentArgs(
                __path,
            __date
            )
        }
    }
}
