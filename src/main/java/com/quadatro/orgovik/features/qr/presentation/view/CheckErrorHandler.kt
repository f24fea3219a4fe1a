/*
 * Handles a failed code check for QRCardFragment by first putting the check button and progress
 * bar back into their idle state, then sorting the Throwable into one of three branches. HTTP 404
 * and HTTP 400 read the response error body, while any other failure uses the exception message
 * and the API base URL. Every branch records an exception with the crash reporter, logs a tracker
 * event and shows a notice on the fragment.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import crash.CrashReporter
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.test.viewtracker.api.Tracker
import kotlinx.android.synthetic.main.fragment_qrcode_card.*
import org.json.JSONObject
import retrofit2.HttpException
import strings.StringDecoder

/**
 * Implements the function type (Throwable) -> Unit, so an instance can be passed wherever a plain
 * error callback is expected.
 */
class CheckErrorHandler(private val fragment: QRCardFragment) : (Throwable) -> Unit {

    /**
     * The button reset runs before the branch choice, so the user can retry whatever the error
     * was.
     */
    override fun invoke(p1: Throwable) {
        fragment.btnCheck.setText(StringDecoder.decode(-1603468885683151L))
        val bar = fragment.pb
        hideProgressBars(-1603511835356111L, bar, bar)
        fragment.btnCheck.isEnabled = true
        if (p1 is HttpException && p1.code() == 404) {
            val response = p1.response()
            // The body may be absent and give null, which is then concatenated as the text null
            // into the report and the event.
            val errorText = response?.errorBody()?.string()
            CrashReporter.getInstance()
                .recordException(Exception(StringDecoder.decode(-1603524720257999L) + p1.code() + StringDecoder.decode(-1603623504505807L) + errorText))
            Tracker.logEvent(
                StringDecoder.decode(-1603653569276879L),
                p1.code().toString() + StringDecoder.decode(-1603748058557391L) + errorText
            )
            fragment.showSneakOnFragment(
                StringDecoder.decode(-1603778123328463L),
                StringDecoder.decode(-1603846842805199L),
                2000,
                SneakType.ATTENTION
            )
        } else if (p1 is HttpException && p1.code() == 400) {
            val response = p1.response()
            val jsonStr = response?.errorBody()?.string()
            CrashReporter.getInstance()
                .recordException(Exception(StringDecoder.decode(-1603962806922191L) + p1.code() + StringDecoder.decode(-1604070181104591L) + jsonStr))
            Tracker.logEvent(
                StringDecoder.decode(-1604100245875663L),
                p1.code().toString() + StringDecoder.decode(-1604203325090767L) + jsonStr
            )
            fragment.showSneakOnFragment(
                StringDecoder.decode(-1604259159665615L),
                jsonStr?.let { runCatching { JSONObject(it).getString(StringDecoder.decode(-1604233389861839L)) }.getOrNull() } ?: StringDecoder.decode(-1604289224436687L),
                2000,
                SneakType.ATTENTION
            )
        } else {
            // Covers non-HTTP failures and every other status code, such as 500; a null message is
            // concatenated as null.
            val msg = p1.message
            CrashReporter.getInstance()
                .recordException(Exception(StringDecoder.decode(-1604370828815311L) + msg + StringDecoder.decode(-1604495382866895L) + OrganizerApi.getBaseUrl()))
            Tracker.logEvent(
                StringDecoder.decode(-1604551217441743L),
                msg + StringDecoder.decode(-1604671476526031L) + OrganizerApi.getBaseUrl()
            )
            // Only this branch uses SneakType.ERROR; the two client-error branches show ATTENTION.
            fragment.showSneakOnFragment(
                StringDecoder.decode(-1604727311100879L),
                StringDecoder.decode(-1604804620512207L),
                2000,
                SneakType.ERROR
            )
        }
    }
}
