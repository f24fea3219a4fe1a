package com.test.viewtracker.api

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.test.viewtracker.internal.model.Event
import com.test.viewtracker.internal.model.EventReport
import com.test.viewtracker.internal.model.FatalException
import com.test.viewtracker.internal.model.InternalAction
import com.test.viewtracker.internal.model.LifecycleEvent
import com.test.viewtracker.internal.model.RemoteConfig
import com.test.viewtracker.internal.util.DeviceUtil
import com.test.viewtracker.policy.Permissions
import com.test.viewtracker.push.PushTrackerReceiver
import globals.AppHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import strings.StringDecoder
import java.io.Serializable

/**
 * The tracker's state: the report being filled (sections and events), the remote config and the
 * listeners. Events are kept in the report, which is written to the tracker's storage folder at every
 * session boundary.
 */
object TrackerManager {

    @JvmStatic
    val instance: TrackerManager get() = this

    const val userIdKey = "user_id"

    val store = EventReport()
    var appId: String? = null
    var remoteConfig: RemoteConfig = RemoteConfig.DEFAULT
    var expiredVersionListener: OnExpiredVersionListener? = null
    var callback: TrackerCallback? = null

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Folder the reports and screenshots go to. */
    fun getAccountId(): String = AppHelper.storagePath

    /** A broadcast to [PushTrackerReceiver] carrying [messageIntent]. */
    fun createPendingIntent(context: Context, messageIntent: Intent): PendingIntent {
        val intent = Intent(context, PushTrackerReceiver::class.java)
            .setAction(StringDecoder.decode(-1039861802265551L))
            .putExtra(StringDecoder.decode(-1040020716055503L), messageIntent)
        return PendingIntent.getBroadcast(
            context,
            messageIntent.action.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Custom events need the custom-event permission; the tracker's own events are always kept. */
    private fun allowed(type: Event.EventType) =
        type == Event.EventType.INTERNAL || Permissions.CUSTOM_EVENT.isGranted()

    fun logEvent(action: String, value: Serializable?, type: Event.EventType) {
        scope.launch(exceptionHandler) { logEventBlocking(action, value, type) }
    }

    @Synchronized
    fun logEventBlocking(action: String, value: Serializable?, type: Event.EventType) {
        if (!allowed(type)) return
        store.events.add(Event(action, type, value))
    }

    /** Starts a session (once per process start and again after every return from the background). */
    fun initOnce(initialized: Boolean) {
        if (Permissions.SESSION.isGranted()) {
            logEventBlocking(
                InternalAction.KEY_EVENT_SESSION_START.actionId,
                LifecycleEvent(appId.orEmpty()),
                Event.EventType.INTERNAL
            )
        }
        flush()
    }

    /** Applies a fetched config: its user properties, then the version checks. */
    fun initOnRemoteConfigChanged(config: RemoteConfig, versionCode: Int) {
        config.userProps?.forEach { property ->
            val key = property.key ?: return@forEach
            store.userSectionBody.add(key, property.value)
        }
        val blocking = config.blockingVersionCode
        val warning = config.warningVersionCode
        if (config.isBlocked == true || (blocking != null && versionCode < blocking)) {
            expiredVersionListener?.onBlockingVersion(blocking ?: versionCode)
        } else if (warning != null && versionCode < warning) {
            expiredVersionListener?.onWarningVersion(warning)
        }
    }

    /** A revoked user-info permission drops what the report holds about the user. */
    fun onUserPermissionChangedTask(granted: Boolean) {
        if (!granted) {
            store.userSection.entrySet().map { it.key }.forEach { store.userSection.remove(it) }
        }
    }

    /**
     * Emits whether sessions may be tracked, now and on every change of that permission; [last]
     * keeps the value emitted last. Disposing stops the watch.
     */
    fun observeSessionPermission(last: kotlin.jvm.internal.Ref.BooleanRef, emitter: io.reactivex.ObservableEmitter<in Boolean>) {
        val listener = object : Permissions.OnPermissionChangedListener {
            override fun onPermissionChanged(permissionFlag: Boolean) {
                last.element = permissionFlag
                emitter.onNext(permissionFlag)
            }
        }
        Permissions.SESSION.onPermissionChangedListener = listener
        emitter.setCancellable {
            if (Permissions.SESSION.onPermissionChangedListener === listener) Permissions.SESSION.onPermissionChangedListener = null
        }
        listener.onPermissionChanged(Permissions.SESSION.isGranted())
    }

    fun stopSession() {
        if (Permissions.SESSION.isGranted()) {
            logEventBlocking(
                InternalAction.KEY_EVENT_SESSION_STOP.actionId,
                LifecycleEvent(appId.orEmpty()),
                Event.EventType.INTERNAL
            )
        }
        flush()
    }

    @Synchronized
    private fun flush() {
        if (AppHelper.storagePath.isNotEmpty()) store.writeToDirectory(AppHelper.storagePath)
    }
}

/** Logs an uncaught exception before the process ends. */
internal object UncaughtExceptionLogger {
    fun logException(throwable: Throwable) {
        val event = FatalException(
            throwable.message ?: throwable.javaClass.name,
            throwable.stackTraceToString(),
            with(FatalException) { Thread.getAllStackTraces().toThreadInfoList() }
        )
        TrackerManager.logEventBlocking(event.actionId, event, Event.EventType.INTERNAL)
        TrackerManager.stopSession()
    }
}

/** A revoked device-info permission empties the device section; a new grant fills it again. */
internal class DevicePermissionListener(private val application: Application) : Permissions.OnPermissionChangedListener {
    override fun onPermissionChanged(permissionFlag: Boolean) {
        val section = TrackerManager.store.deviceSection
        if (permissionFlag) {
            DeviceUtil.init(application) { key, value -> section.addProperty(key, value) }
        } else {
            section.entrySet().map { it.key }.forEach { section.remove(it) }
        }
    }
}
