/*
 * Handles failures while loading another page of the voters table. Each failure is sent to
 * CrashReporter, logged as a Tracker event and shown on the fragment as a message with duration
 * argument 2000. HTTP 404 and 400 have their own branches, which put the status code and raw error
 * body into the report and event. For 400, the body itself becomes the text the user sees. Any
 * other throwable falls through to a generic branch that records the exception message with the
 * API base URL and shows an ERROR-type message instead of ATTENTION.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.OrganizerApi
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.test.viewtracker.api.Tracker
import crash.CrashReporter
import retrofit2.HttpException
import strings.StringDecoder

internal class LoadMoreErrorHandler(
    private val fragment: VotersTableFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // For 404, the code and error body go into the report and the event, but the user sees
        // only fixed text.
        if (throwable is HttpException && throwable.code() == 404) {
            // The body is read once and reused for both the report and the event. When the
            // response or its body is absent this is null, and string concatenation then inserts
            // "null".
            val errorBody = throwable.response()?.errorBody()?.string()
            CrashReporter.getInstance().report(
                Exception(
                    StringDecoder.decode(-1959478724848591L) +
                            throwable.code() + StringDecoder.decode(-1959577509096399L) + errorBody
                )
            )
            Tracker.logEvent(
                StringDecoder.decode(-1959607573867471L),
                "${throwable.code()}" + StringDecoder.decode(-1959702063147983L) + errorBody
            )
            fragment.showSneakOnFragment(
                StringDecoder.decode(-1959732127919055L),
                StringDecoder.decode(-1959809437330383L),
                2000,
                SneakType.ATTENTION
            )
            // Returning here keeps the generic branch below from reporting the same failure a
            // second time.
            return
        }

        // For 400, the report and event are the same as for 404, but the error body is shown to
        // the user, with fixed text when the body is null.
        if (throwable is HttpException && throwable.code() == 400) {
            val errorBody = throwable.response()?.errorBody()?.string()
            CrashReporter.getInstance().report(
                Exception(
                    StringDecoder.decode(-1959951171251151L) +
                            throwable.code() + StringDecoder.decode(-1960058545433551L) + errorBody
                )
            )
            Tracker.logEvent(
                StringDecoder.decode(-1960088610204623L), "${throwable.code()}" + StringDecoder.decode(-1960191689419727L) + errorBody
            )
            fragment.showSneakOnFragment(
                StringDecoder.decode(-1960221754190799L),
                errorBody ?: StringDecoder.decode(-1960251818961871L),
                2000,
                SneakType.ATTENTION
            )
            return
        }
        // This branch covers every other throwable, including other HTTP codes and non-HTTP
        // errors. The report records the throwable's message and the base URL the API client is
        // currently using.
        CrashReporter.getInstance()
            .report(Exception(StringDecoder.decode(-1960333423340495L) + throwable.message + StringDecoder.decode(-1960457977392079L) + OrganizerApi.getBaseUrl()))
        Tracker.logEvent(
            StringDecoder.decode(-1960513811966927L),
            throwable.message + StringDecoder.decode(-1960634071051215L) + OrganizerApi.getBaseUrl()
        )
        // This uses the ERROR type, while the two HTTP branches above use ATTENTION.
        fragment.showSneakOnFragment(
            StringDecoder.decode(-1960689905626063L),
            StringDecoder.decode(-1960767215037391L),
            2000,
            SneakType.ERROR
        )
    }
}
