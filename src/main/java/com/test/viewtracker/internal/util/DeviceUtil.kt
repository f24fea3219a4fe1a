/*
 * Writes device facts as string pairs through the put callback, or writes nothing when device info
 * is not granted.
 */
package com.test.viewtracker.internal.util

import android.content.Context
import android.os.Build
import com.test.viewtracker.policy.Permissions

/** Fills the report's device section, when the device-info permission is granted. */
internal object DeviceUtil {
    fun init(context: Context, put: (String, String) -> Unit) {
        if (!Permissions.DEVICE_INFO.isGranted()) return
        val metrics = context.resources.displayMetrics
        // orEmpty turns a null build field into an empty string, so put always gets a value.
        put("manufacturer", Build.MANUFACTURER.orEmpty())
        put("model", Build.MODEL.orEmpty())
        put("os_version", Build.VERSION.RELEASE.orEmpty())
        put("sdk_int", Build.VERSION.SDK_INT.toString())
        // Pixel size as width by height: 1080 and 2340 give 1080x2340.
        put("screen", "${metrics.widthPixels}x${metrics.heightPixels}")
        // Only the first, preferred locale is reported.
        put("locale", context.resources.configuration.locales[0].toString())
    }
}
