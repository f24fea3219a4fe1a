package com.quadatro.orgovik.features.auth

// Runs one of two login screen actions, chosen by [mode].
class LoginActionRunnable(@JvmField val activity: LoginActivity, @JvmField val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 resets the login card. Every other mode asks for the activity's listed
            // permissions.
            0 -> activity.resetViewStates(activity)
            else -> activity.requestPermissionsIfNeeded(false, *activity.permissions.toTypedArray())
        }
    }
}
