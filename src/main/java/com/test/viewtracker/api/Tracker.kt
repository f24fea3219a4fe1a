/*
 * Public facade for the tracking SDK; each call is delegated to the shared TrackerManager state.
 * init must run first. It stores the Application in AppHelper, seeds the thread and device
 * sections of the store, and installs permission listeners, a crash handler and lifecycle
 * observers. It then starts the remote config fetch. The property setters write to store sections
 * asynchronously on TrackerManager's coroutine scope. Every logEvent overload logs a CUSTOM event
 * and also hands a JSON copy to the optional fallback listener, whose exceptions are swallowed.
 */
package com.test.viewtracker.api

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.gson.Gson
import com.test.viewtracker.internal.extentions.toJson
import com.test.viewtracker.internal.model.BaseAction
import com.test.viewtracker.internal.model.Event
import com.test.viewtracker.internal.model.Generic
import com.test.viewtracker.internal.model.RemoteConfig
import com.test.viewtracker.internal.process.ActivityLifecycleTracker
import com.test.viewtracker.internal.util.CrashHandler
import com.test.viewtracker.internal.util.DeviceUtil
import com.test.viewtracker.internal.util.GeoWatcher
import com.test.viewtracker.internal.util.TrackerPreferences
import com.test.viewtracker.policy.Permissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import app.analytics.functions.PathUtils
import globals.AppHelper
import strings.StringDecoder

/**
 * Application tracking implementation
 */
@Keep
object Tracker {

    /**
     * Written by the setters, but the getters return TrackerManager's copies instead of these
     * fields.
     */
    private var onNotificationListener: TrackerCallback? = null
    private var onExpiredVersionListener: OnExpiredVersionListener? = null
    /**
     * Replaced by each init call, including with null when init is called without it.
     */
    private var fallbackListener: ((actionId: String, json: String) -> Unit)? = null
    /**
     * Read once from TrackerManager.userIdKey when this object is first initialized.
     */
    val USER_ID = TrackerManager.userIdKey
    /**
     * Shared Gson used only to build the JSON passed to the fallback listener.
     */
    val gson = Gson()

    /**
     * Clear all granted permissions
     */
    @JvmStatic
    fun clearPermissions() = Permissions.values().forEach(Permissions::clear)

    /**
     * Set of intents for UI purposes
     */
    @JvmStatic
    fun getContentIntent(messageIntent: Intent): PendingIntent {
        // The caller's Intent is changed in place: `also` sets its action and passes on the same
        // object. The caller sees the new action afterwards.
        return TrackerManager.createPendingIntent(
            AppHelper.app.applicationContext,
            messageIntent.also { intent -> intent.action = StringDecoder.decode(-994652976507855L) }
        )
    }

    @JvmStatic
    fun getDeleteIntent(messageIntent: Intent): PendingIntent {
        // Same as getContentIntent, with a different action.
        return TrackerManager.createPendingIntent(
            AppHelper.app.applicationContext,
            messageIntent.also { intent -> intent.action = StringDecoder.decode(-995018048728015L) }
        )
    }

    @JvmStatic
    fun getFullscreenIntent(messageIntent: Intent): PendingIntent {
        // Same as getContentIntent, with a different action.
        return TrackerManager.createPendingIntent(
            AppHelper.app.applicationContext,
            messageIntent.also { intent -> intent.action = StringDecoder.decode(-995391710882767L) }
        )
    }

    /**
     * Returns TrackerManager's listener, which setOnExpiredVersionListener keeps in step with the
     * private field.
     */
    @JvmStatic
    fun getOnExpiredVersionListener(): OnExpiredVersionListener? {
        return TrackerManager.expiredVersionListener
    }
    /**
     * Returns TrackerManager's callback, kept in step by setOnNotificationListener.
     */
    @JvmStatic
    fun getOnNotificationListener(): TrackerCallback? {
        return TrackerManager.callback
    }

    /**
     * Initializes the tracker with required parameters
     * @param application Application context
     * @param accountId Account ID
     * @param accountKey Account token identify
     * @param versionCode Application version code
     * @param debugMode Running in debugger
     * @param fallbackListener Receives every logged action as JSON
     */
    @JvmStatic
    fun init(
        application: Application,
        accountId: String,
        accountKey: String,
        versionCode: Int,
        debugMode: Boolean,
        fallbackListener: ((actionId: String, json: String) -> Unit)? = null
    ) {
        // Inside apply, unqualified store, appId, remoteConfig, initOnce and the logging calls
        // resolve to TrackerManager.
        TrackerManager.apply {
            // Other methods here read AppHelper.app.applicationContext, so they rely on init
            // having run first.
            AppHelper.app = application
            AppHelper.initialized = true
            // Storage directory inside the app's private files directory; it is created if
            // missing.
            val storage =
                "${application.filesDir.absolutePath}${File.separator}${StringDecoder.decode(-993922832067535L)}"
            if (!PathUtils.exists(storage)) {
                PathUtils.createDirectory(storage)
            }
            AppHelper.storagePath = storage
            AppHelper.enableDebug = debugMode

            // Report uncaught exceptions, then pass them on to the previous handler
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Each init call wraps whatever handler is current, so calling init twice nests two
            // CrashHandlers.
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler({ throwable -> UncaughtExceptionLogger.logException(throwable) }, defaultHandler)
            )

            // The stored session id goes into the thread section and also becomes
            // TrackerManager.appId.
            store.threadSection.addProperty(StringDecoder.decode(-991680859139023L), TrackerPreferences(application).sessionId.also {
                appId = it
            })
            store.threadSection.addProperty(StringDecoder.decode(-991728103779279L), accountId)
            store.threadSection.addProperty(StringDecoder.decode(-991792528288719L), accountKey)
            store.threadSection.addProperty(StringDecoder.decode(-991865542732751L), versionCode)

            // Fixed device-section entries, written before DeviceUtil and GeoWatcher add their
            // collected values.
            store.deviceSection.addProperty(StringDecoder.decode(-991938557176783L), StringDecoder.decode(-991951442078671L))
            store.deviceSection.addProperty(StringDecoder.decode(-991985801817039L), StringDecoder.decode(-992007276653519L))
            store.deviceSection.addProperty(StringDecoder.decode(-992037341424591L), 24021922)
            store.deviceSection.addProperty(StringDecoder.decode(-992088881032143L), StringDecoder.decode(-992140420639695L))

            // Device-info permission changes are handed to a listener bound to this application.
            Permissions.DEVICE_INFO.onPermissionChangedListener = DevicePermissionListener(application)
            // Each key/value pair DeviceUtil reports is copied into the device section.
            DeviceUtil.init(application) { key, value ->
                store.deviceSection.addProperty(key, value)
            }

            // Listen for user permission changes
            Permissions.USER_INFO.onPermissionChangedListener = RemoteConfigDecoder
            // Activity lifecycle events are tracked from this point on.
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

            // Captured by the observer below, so each initOnce call reads its value at call time.
            var rcInitialized = false
            // Runs initOnce whenever the whole process goes to the background, not only on the
            // first stop.
            val sessionSubscription = object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    initOnce(rcInitialized)
                }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(sessionSubscription)
            // Also called immediately, so initialization does not wait for the first stop.
            initOnce(rcInitialized)

            // Location values are written into the device section as GeoWatcher reports them.
            GeoWatcher(AppHelper.app) { key, value ->
                store.deviceSection.addProperty(key, value)
            }.start()

            // Fetched on the io scheduler and handled on the main thread. On any error, including
            // a failed decode, the default config is used and initOnRemoteConfigChanged is
            // skipped, so version checks only run after a successful fetch. The fetch gives up
            // after a second (the app's timeoutMapper: a 1000 ms timeout).
            ConfigApi.create().fetchConfig(accountId)
                .timeout(1000L, TimeUnit.MILLISECONDS)
                .map(RemoteConfigDecoder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    remoteConfig = RemoteConfig.DEFAULT
                }, onSuccess = {
                    remoteConfig = it
                    initOnRemoteConfigChanged(it, versionCode)
                })
        }

        // Assigned after all the setup above, so the new fallback is not yet set while init is
        // still running.
        this.fallbackListener = fallbackListener
    }

    @JvmStatic
    fun onNewToken(s: String) {
        // Sends the token as an intent extra through a PendingIntent at once. send() throws
        // PendingIntent.CanceledException if that intent has been cancelled.
        TrackerManager.createPendingIntent(
            AppHelper.app.applicationContext,
            Intent(StringDecoder.decode(-995748193168335L)).apply {
                putExtra(StringDecoder.decode(-995894222056399L), s)
            }
        ).send()
    }

    /**
     * Stops the current tracking session
     */
    @JvmStatic
    fun onTerminate() {
        // Ends the current tracking session kept by TrackerManager.
        TrackerManager.stopSession()
    }

    /**
     * Устанавливает строковое свойство приложения с заданным именем и значением.
     * @param name Имя свойства.
     * @param value Значение свойства.
     */
    @JvmStatic
    fun setAppProperty(name: String, value: String) {
        // Asynchronous: the property is added on TrackerManager's scope after this returns, and
        // failures go to its exceptionHandler.
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            TrackerManager.store.appSection.apply {
                addProperty(name, value)
            }
        }
    }

    /**
     * Устанавливает строковое свойство девайса с заданным именем и значением.
     * @param name Имя свойства.
     * @param value Значение свойства.
     */
    @JvmStatic
    fun setDeviceProperty(name: String, value: String) {
        // Asynchronous, like setAppProperty, but writes to the device section.
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            TrackerManager.store.deviceSection.apply {
                addProperty(name, value)
            }
        }
    }

    @JvmStatic
    fun setUserProperty(name: String, value: String) {
        // Writes to the thread section, the same section init fills with session, account and
        // version values.
        TrackerManager.scope.launch(TrackerManager.exceptionHandler) {
            TrackerManager.store.threadSection.apply {
                addProperty(name, value)
            }
        }
    }

    @JvmStatic
    fun setOnExpiredVersionListener(value: OnExpiredVersionListener?) {
        // Both copies are updated so the getter and the private field agree.
        TrackerManager.expiredVersionListener = value
        this.onExpiredVersionListener = value
    }
    @JvmStatic
    fun setOnNotificationListener(value: TrackerCallback?) {
        // Both copies are updated so the getter and the private field agree.
        TrackerManager.callback = value
        this.onNotificationListener = value
    }

    /**
     * New version of action create and log
     */
    @JvmStatic
    fun logEvent(action: (Bundle) -> Unit) {
        // The caller fills an empty Bundle. Its JSON form becomes a Generic action, whose actionId
        // is used for logging.
        val metaData = Bundle()
        action.invoke(metaData)
        val generic = Generic(metaData.toJson())
        // Unlike the other overloads, the fallback is called before logging. runCatching keeps an
        // exception in the listener or in Gson from stopping the log call.
        runCatching {
            fallbackListener?.invoke(
                generic.actionId,
                gson.toJson(generic)
            )
        }
        TrackerManager.logEvent(generic.actionId, generic, Event.EventType.CUSTOM)
    }

    @JvmStatic
    fun logEvent(name: String, parcelable: Serializable) {
        val metaData = Bundle()
        // The Bundle holds one entry, keyed by name, with the Serializable as its value.
        val action = Generic(metaData.apply {
            putSerializable(name, parcelable)
        }.toJson())
        TrackerManager.logEvent(action.actionId, action, Event.EventType.CUSTOM)
        // The fallback receives the name and the raw object's JSON, not the Generic wrapper that
        // was logged. Any exception is swallowed.
        runCatching {
            fallbackListener?.invoke(
                name,
                gson.toJson(parcelable)
            )
        }
    }

    /**
     * @param actionData Action body
     * Ивент с пользовательскими свойствами.
     */
    @JvmStatic
    fun <T : BaseAction> logEvent(actionData: T) {
        // Logged as a CUSTOM event, like the other public overloads.
        TrackerManager.logEvent(
            actionData.actionId,
            actionData,
            Event.EventType.CUSTOM
        )
        // Called after logging; the listener receives actionData serialized by Gson, and any
        // exception is swallowed.
        runCatching {
            fallbackListener?.invoke(
                actionData.actionId,
                gson.toJson(actionData)
            )
        }
    }
}
