/*
 * Sets up one linphone Core for SIP calls and mirrors each call's lifecycle in an ongoing
 * notification and in callActiveSubject. configureCore must run first: it copies config files into
 * app storage, creates the Core with coreListener attached, starts it and schedules TickTask to
 * drive iterate every 20 ms. coreListener then reacts to call states: outgoing init posts the
 * notification, streams running sends the pending DTMF sequence, connect starts a one-second
 * ticker feeding durationListener and the notification, and error, end or release tears these
 * down. SIPReceiver ends calls from the notification button.
 */
package com.quadatro.orgovik.features.dialer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.widget.RemoteViews

import com.quadatro.orgovik.App
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.subscribeFlowableAndTrace

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.linphone.core.AccountCreator
import org.linphone.core.Call
import org.linphone.core.CallLog
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import org.linphone.mediastream.video.capture.hwconf.Hacks

import strings.StringDecoder

import io.reactivex.Flowable

import androidx.core.app.NotificationCompat

object SIPDialer {
    /**
     * Formats elapsed call time by applying the pattern to a Date counted from the epoch, so
     * fixing the zone to UTC keeps a local offset from adding hours to the shown duration.
     */
    private val durationFormat =
        SimpleDateFormat(
            StringDecoder.decode(-1718483814902735L),
            Locale(StringDecoder.decode(-1718509584706511L), StringDecoder.decode(-1718522469608399L))
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Null until configureCore runs; only this object can replace it, and callers such as
     * SIPReceiver use safe calls, so they do nothing before setup.
     */
    var core: Core? = null
        private set

    /**
     * Created with no looper argument, so it posts to the looper of the thread that first
     * initializes SIPDialer.
     */
    private val handler = Handler()
    var timer: Timer? = null
    var accountCreator: AccountCreator? = null
    private var notificationViews: RemoteViews? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set by callers before a call; sent as DTMF once media streams run, and cleared by
     * SIPReceiver when the user ends calls from the notification.
     */
    var dtmfSequence: DtmfSequence? = null
    /**
     * One-shot callback: invoked only when a call reaches End and then cleared, so it must be set
     * again for each call.
     */
    var onCallEnded: (() -> Unit)? = null
    var durationListener: ((String) -> Unit)? = null
    /**
     * Holds the one-second duration ticker started on Connected; disposed and nulled when the call
     * errors, ends or is released.
     */
    var timerSubscription: Disposable? = null

    /**
     * Copies a raw resource into the app's private files directory under name, replacing any
     * existing file, since mode 0 is private and not append.
     */
    fun copyRawResource(id: Int, name: String) {
        val outputStream = App.getInstance()
            .openFileOutput(
                name, 0
            )
        val inputStream = App.getInstance().resources
            .openRawResource(id)
        val buffer = ByteArray(8048)
        var len = 0
        // Reads until read returns -1 and writes only len bytes, so a short final chunk does not
        // write stale bytes left from the previous read.
        while (inputStream.read(buffer).also { len = it } != -1) {
            outputStream.write(buffer, 0, len)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    fun getNotificationManager(): NotificationManager {
        return App.getInstance().getSystemService(
            StringDecoder.decode(-1715954079165391L)
        ) as NotificationManager
    }

    /**
     * Receives Core events on the thread that calls iterate, which TickTask routes through
     * handler; every call-driven notification and state change happens here.
     */
    val coreListener = object : CoreListenerStub() {
        override fun onRegistrationStateChanged(
            core: Core,
            proxyConfig: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            super.onRegistrationStateChanged(
                core,
                proxyConfig,
                state,
                message
            )
            when (state) {
                RegistrationState.Ok -> {}
                RegistrationState.Failed -> {}
                else -> {}
            }
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            super.onCallStateChanged(core, call, state, message)
            when (state) {
                Call.State.OutgoingInit -> {
                    // The subject keeps this value, so subscribers that arrive later still see
                    // that a call is active.
                    callActiveSubject.onNext(true)
                    // Keep only the first capture group of the remote URI
                    val phone = call.remoteAddress.asStringUriOnly()
                        .replace(StringDecoder.decode(-1711216730237903L).toRegex()) { it.groupValues[1] }
                    notificationViews = RemoteViews(
                        StringDecoder.decode(-1717981303729103L), R.layout.notification_call
                    )
                    notificationViews!!.setTextViewText(
                        R.id.tvPhone, phone
                    )
                    // The request code comes from the current time, so each call usually gets its
                    // own PendingIntent rather than reusing an earlier one; the intent names
                    // SIPReceiver explicitly.
                    val endCall =
                        PendingIntent.getBroadcast(
                            App.getInstance(),
                            System.currentTimeMillis().toString().hashCode(),
                            Intent(StringDecoder.decode(-1718054318173135L)).setComponent(
                                ComponentName(App.getInstance(), SIPReceiver::class.java)
                            ),
                            // FLAG_ONE_SHOT | FLAG_IMMUTABLE
                            1140850688
                        )
                    notificationViews?.setOnClickPendingIntent(
                        R.id.btnEndCall, endCall
                    )
                    // Kept in a field so the Connected ticker can rebuild the notification after
                    // changing the duration text in notificationViews.
                    notificationBuilder = NotificationCompat.Builder(
                        App.getInstance(), StringDecoder.decode(-1718183167192015L)
                    )
                        .also {
                            it.setSmallIcon(R.drawable.icon)
                            it.setContentTitle(StringDecoder.decode(-1718247591701455L))
                            it.setContentText(StringDecoder.decode(-1718312016210895L))
                            it.setContent(notificationViews)
                            it.setSound(null)
                            it.setVibrate(null)
                            it.setOngoing(true)
                        }
                    // On API 26 and later a notification is not shown unless its channel exists,
                    // so the channel is created before notify; low importance and a null sound
                    // keep it quiet.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel(
                            StringDecoder.decode(-1718333491047375L), StringDecoder.decode(-1718397915556815L),
                            NotificationManager.IMPORTANCE_LOW
                        )
                            .also {
                                it.setSound(null, null)
                            }
                            .also {
                                getNotificationManager().createNotificationChannel(it)
                            }
                    }
                    // The duration ticker and the cleanup on call end use this same id, so all of
                    // them act on one notification.
                    getNotificationManager().notify(
                        9495370, notificationBuilder?.build()
                    )
                }
                Call.State.StreamsRunning -> {
                    // Sent each time the call enters StreamsRunning while a sequence is set; the
                    // string joins the StringDecoder prefix, the delay, a star and the digits, so
                    // delay 2000 with digits 101 yields the prefix followed by 2000*101.
                    dtmfSequence?.let {
                        "${StringDecoder.decode(-1715666316356559L)}${it.delay}*${it.digits}"
                            .also { seq ->
                                if (seq != null) {
                                    call.sendDtmfs(seq)
                                }
                            }
                    }
                    core.setMicGainDb(+12F)
                }
                Call.State.Error,
                Call.State.End,
                Call.State.Released -> {
                    // Error, End and Released can all arrive for one call; disposing and nulling
                    // make repeated cleanup harmless, and cancel removes the ongoing notification.
                    timerSubscription?.dispose()
                    timerSubscription = null
                    getNotificationManager().cancel(9495370)
                    callActiveSubject.onNext(false)
                    if (state == Call.State.End) {
                        onCallEnded?.invoke()
                        onCallEnded = null
                    }
                }
                // interval emits 0, 1, 2 and so on, one per second, so adding 1 gives the seconds
                // elapsed at that tick: tick 0 formats Date(1000), one second, and tick 64 formats
                // 65 seconds.
                Call.State.Connected -> {
                    // Ticks once a second to update the call duration
                    timerSubscription =
                        Flowable.interval(1000L, TimeUnit.MILLISECONDS)
                            .applySchedulersFlowable()
                            .subscribeFlowableAndTrace { duration ->
                                val formatDuration =
                                    durationFormat.format(Date((duration + 1) * 1000))
                                durationListener?.invoke(formatDuration)
                                notificationViews?.setTextViewText(
                                    R.id.tvCallDuration, formatDuration
                                )
                                // Re-notifying with the same id replaces the shown notification,
                                // so the new duration text appears.
                                getNotificationManager().notify(
                                    9495370, notificationBuilder?.build()
                                )
                            }
                }
                else -> {}
            }
        }

        override fun onCallLogUpdated(core: Core, callLog: CallLog) {
            super.onCallLogUpdated(core, callLog)
        }
    }

    /**
     * Scheduled by configureCore on a Timer every 20 ms; it only posts to handler, so Core work
     * never runs on the timer thread itself.
     */
    class TickTask : TimerTask() {
        override fun run() {
            // Iterates the core on the main thread
            handler.post { core?.iterate() }
        }
    }

    /**
     * Must run once before any call: prepares config files, creates and starts the Core, and
     * starts the iterate timer.
     */
    fun configureCore() {
        val path = App.getInstance().filesDir.absolutePath
        Factory.instance().setDebugMode(false, StringDecoder.decode(-1716503834979279L))
        try {
            val configPath: String? = "$path${StringDecoder.decode(-1716546784652239L)}"
            // The default config is copied only when absent, so a config already in storage is
            // kept, while the factory file below is overwritten on every run.
            if (!File(configPath!!).exists()) {
                (File(configPath).name)
                    .also { copyRawResource(R.raw.siprc_default, it) }
            }
            copyRawResource(R.raw.siprc_factory, StringDecoder.decode(-1716602619227087L))
        } catch (e: IOException) {
            // A copy failure is only printed; the Core is still created from whatever files exist.
            e.printStackTrace()
        }
        core = Factory.instance()
            .createCore(
                "$path${StringDecoder.decode(-1716649863867343L)}",
                "$path${StringDecoder.decode(-1716705698442191L)}",
                App.getInstance().applicationContext
            )
        // Attached before start and the first iterate, so state changes those calls trigger reach
        // coreListener.
        core?.addListener(coreListener)
        "${App.getInstance().filesDir.absolutePath}${StringDecoder.decode(-1717100835433423L)}"
            .also { wd ->
                val userCerts = File(wd)
                // The certificate directory is created if missing; a failed mkdir is only logged
                // and the path is still assigned.
                if (!userCerts.exists()) {
                    if (!userCerts.mkdir()) {
                        debugLog { "$wd${StringDecoder.decode(-1718840297188303L)}" }
                    }
                }
                core?.userCertificatesPath = wd
            }
        // Enables STUN on the Core's NAT policy and sets its server, so the Core can learn its
        // public address behind NAT.
        core?.natPolicy?.enableStun(true)
        core?.natPolicy
            ?.setStunServer(StringDecoder.decode(-1717152375040975L))
        core?.enableEchoLimiter(false)
        Hacks.hasBuiltInEchoCanceller()
        // Starts the Core and iterates once at once; the timer then keeps iterating with no
        // initial delay and a 20 ms period.
        core?.start()
        core?.iterate()
        TickTask()
            .also {
                Timer(StringDecoder.decode(-1716757238049743L)).also { t ->
                    timer = t
                    t.schedule(it, 0L, 20L)
                }
            }
    }

    /**
     * Pause and digits sent as one DTMF string when the call's media starts.
     */
    data class DtmfSequence(
        val delay: Long,
        val digits: String
    )

    /**
     * Emits true when an outgoing call starts and false on error, end or release, replaying the
     * latest value to new subscribers.
     */
    val callActiveSubject = BehaviorSubject.create<Boolean>()
}
