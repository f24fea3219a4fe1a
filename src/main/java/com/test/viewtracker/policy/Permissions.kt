package com.test.viewtracker.policy

import android.content.Context
import globals.AppHelper

/**
 * What the tracker may collect. Each grant is kept in the tracker's preferences once the tracker is
 * initialized (in memory before that); the order is the order of the debug dialog's check boxes.
 */
enum class Permissions(private val grantedByDefault: Boolean) {
    SESSION(true),
    DEVICE_INFO(true),
    USER_INFO(true),
    SCREENSHOT(false),
    UI_GESTURE_EVENT(false),
    UI_NAVIGATION_EVENT(true),
    CUSTOM_EVENT(true);

    interface OnPermissionChangedListener {
        fun onPermissionChanged(permissionFlag: Boolean)
    }

    val key: String get() = name

    /** Told of every change of this grant. */
    var onPermissionChangedListener: OnPermissionChangedListener? = null

    private var granted: Boolean? = null

    fun isGranted(): Boolean =
        granted ?: preferences()?.takeIf { it.contains(key) }?.getBoolean(key, grantedByDefault) ?: grantedByDefault

    fun setGranted(value: Boolean) {
        val changed = isGranted() != value
        granted = value
        preferences()?.edit()?.putBoolean(key, value)?.apply()
        if (changed) onPermissionChangedListener?.onPermissionChanged(value)
    }

    /** Revokes the grant. */
    fun clear() = setGranted(false)

    private fun preferences() =
        if (AppHelper.initialized) AppHelper.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE) else null

    private companion object {
        const val PREFS = "viewtracker_permissions"
    }
}
