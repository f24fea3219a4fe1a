package com.test.viewtracker.api

import android.os.Bundle
import androidx.annotation.Keep

/** Told what happened to a push notification the tracker handed out intents for. */
@Keep
interface TrackerCallback {
    fun onNotificationReceived(extras: Bundle?)
    fun onNotificationOpened(extras: Bundle?)
    fun onNotificationDeleted(extras: Bundle?)
    fun onNotificationFullscreen(extras: Bundle?)
}
