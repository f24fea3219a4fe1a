/*
 * Shows the details of a voter passed in through navigation arguments and, on confirmation, sends
 * the scanned code to the organizer API. onCreate injects the view-model factory through the host
 * activity and then builds the view model. onViewCreated fills the text views from the arguments
 * and wires the buttons. A tap on confirm locks the buttons and fires the request. A 204 response
 * marks QRCardFragment as confirmed and navigates back. Any other response or error restores the
 * buttons, reports the failure to CrashReporter and Tracker, and shows a sneak message.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import crash.CrashReporter
import com.quadatro.core.data.OrganizerApi
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.uikit.OutlineButton
import com.test.viewtracker.api.Tracker
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import settings.PreferencesStateViewModel
import settings.SettingsViewModelFactory
import strings.StringDecoder

class QRConfirmFragment : Fragment() {

    /**
     * Must be assigned by visitQRConfirmFragment before onCreate reads it. If the activity is not
     * a MainActivity or its appComponent is null, that call is skipped and reading this lateinit
     * field throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SettingsViewModelFactory
    lateinit var viewModel: PreferencesStateViewModel

    /**
     * Supplies voter and code. The navArgs delegate throws IllegalStateException on first access
     * if the fragment has no arguments.
     */
    private val navArgs by navArgs<QRCardFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_qrcode_confirm, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.appComponent?.visitQRConfirmFragment(this)
        // Injection has to run first, because this line reads viewModelFactory.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory)[PreferencesStateViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val voter = navArgs.voter

        // Joins last, first and middle name with spaces, replacing each null part with its own
        // decoded fallback so a missing name part does not print as null.
        view.findViewById<TextView>(R.id.tvVoterName).text =
            "${voter.lastName ?: StringDecoder.decode(-1610529811917775L)} ${voter.firstName ?: StringDecoder.decode(-1610534106885071L)} ${voter.middleName ?: StringDecoder.decode(-1610538401852367L)}"

        val voterAge = voter.age
        // A null age hides the whole age line, including the birth date, even when a birthday is
        // present.
        if (voterAge == null) {
            view.findViewById<TextView>(R.id.tvAge).hide()
        } else {
            val age = voterAge.toInt()

            view.findViewById<TextView>(R.id.tvAge).show()

            val birthday = voter.birthday
            // A null birthday gives one fallback. A non-blank birthday that differs from a decoded
            // marker value gets a decoded prefix. A blank birthday, or one equal to the marker,
            // falls through to another fallback.
            val dateOfBirth = when {
                birthday == null -> StringDecoder.decode(-1610568466623439L)
                !birthday.isBlank() && birthday != StringDecoder.decode(-1610572761590735L) ->
                    StringDecoder.decode(-1610620006230991L) + birthday

                else -> StringDecoder.decode(-1610688725707727L)
            }

            // Picks the unit suffix from the first character of the age's decimal text, not the
            // last digit. For example, 35 yields "3" and 21 yields "2", and those are matched
            // against the decoded keys; any unmatched first digit takes the else suffix.
            val yearsText = when (age.toString().take(1)) {
                StringDecoder.decode(-1610697315642319L) -> "$age${StringDecoder.decode(-1610731675380687L)}"
                StringDecoder.decode(-1610705905576911L),
                StringDecoder.decode(-1610714495511503L),
                StringDecoder.decode(-1610723085446095L) -> "$age${StringDecoder.decode(-1610753150217167L)}"
                else -> "$age${StringDecoder.decode(-1610778920020943L)}"
            }

            // Starts from the birth-date text. The separators before and after yearsText come from
            // two different decoded pairs, depending on whether that text is blank, so the age
            // reads correctly with or without a date.
            view.findViewById<TextView>(R.id.tvAge).text = with(StringBuilder(dateOfBirth)) {
                append(StringDecoder.decode(if (dateOfBirth.isNotBlank()) -1610800394857423L else -1610813279759311L))
                append(yearsText)
                append(StringDecoder.decode(if (dateOfBirth.isNotBlank()) -1610817574726607L else -1610826164661199L))
                toString()
            }
        }

        val phone = voter.phone
        if (phone == null) {
            view.findViewById<TextView>(R.id.tvPhone).hide()
        } else {
            view.findViewById<TextView>(R.id.tvPhone).show()
            view.findViewById<TextView>(R.id.tvPhone).text = phone
        }

        // The municipality is always included. Each later address part that is present gets a
        // decoded prefix via prependIndent, which inserts it before every line of that part; a
        // null part is replaced by a decoded fallback instead.
        view.findViewById<TextView>(R.id.tvAddress).text = "${voter.municipality}" +
                (voter.township?.prependIndent(StringDecoder.decode(-1610924948909007L)) ?: StringDecoder.decode(-1610937833810895L)) +
                (voter.street?.prependIndent(StringDecoder.decode(-1610942128778191L)) ?: StringDecoder.decode(-1610955013680079L)) +
                (voter.house?.prependIndent(StringDecoder.decode(-1610959308647375L)) ?: StringDecoder.decode(-1610989373418447L)) +
                (voter.flat?.prependIndent(StringDecoder.decode(-1610993668385743L)) ?: StringDecoder.decode(-1611023733156815L))

        // Shows the progress bar, relabels confirm, hides cancel and disables confirm, so the
        // request cannot be sent twice or abandoned mid-flight. Each callback below re-enables
        // confirm.
        view.findViewById<OutlineButton>(R.id.btnConfirm).setOnClickListener {

            val pb2 = requireView().findViewById<ProgressBar>(R.id.pb2)
            pb2.show()

            requireView().findViewById<OutlineButton>(R.id.btnConfirm).text = StringDecoder.decode(-1611101042568143L)
            requireView().findViewById<OutlineButton>(R.id.btnCancel).hide()

            requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = false

            val code = navArgs.code
            // The code is passed to sendMemberCode and also sent in the body after a decoded
            // prefix. Built this way with toRequestBody, the body has no media type and is UTF-8
            // encoded.
            val requestBody = (StringDecoder.decode(-1600359329360847L) + code).toRequestBody()

            // the request is tied to the fragment's view
            viewModel.store.organizerApi
                .sendMemberCode(code, requestBody)
                .applySchedulersMaybe()
                .bindToLifecycle(view)
                .subscribeMaybeAndTrace(
                    {
                        // Error callback: restores the confirm label, progress bar, cancel button
                        // and enabled state before reporting the failure.
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).text = StringDecoder.decode(-1600887610338255L)

                        val pb2 = requireView().findViewById<ProgressBar>(R.id.pb2)
                        pb2.hide()

                        requireView().findViewById<OutlineButton>(R.id.btnCancel).show()

                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = true

                        // A 404 that arrives as an HttpException. The error body is read once into
                        // a local, because OkHttp's ResponseBody.string() consumes the stream and
                        // the text is needed for both reports.
                        if (it is HttpException && it.code() == 404) {

                            val errorResponseBody = it.response()?.errorBody()?.string()

                            CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1600999279487951L) + it.code() + StringDecoder.decode(-1601098063735759L) + errorResponseBody))
                            Tracker.logEvent(StringDecoder.decode(-1601128128506831L), "${it.code()}${StringDecoder.decode(-1601222617787343L)}$errorResponseBody")

                            this.showSneakOnFragment(
                                StringDecoder.decode(-1601252682558415L),
                                StringDecoder.decode(-1601334286937039L),
                                2000,
                                SneakType.ATTENTION
                            )

                        } else if (it is HttpException && it.code() == 400) {

                            val errorResponseBody = it.response()?.errorBody()?.string()

                            CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1601471725890511L) + it.code() + StringDecoder.decode(-1601579100072911L) + errorResponseBody))
                            Tracker.logEvent(StringDecoder.decode(-1601609164843983L), "${it.code()}${StringDecoder.decode(-1601712244059087L)}$errorResponseBody")

                            // runCatching turns malformed JSON, or a missing field under the
                            // decoded key, into null, so the generic fallback message is shown
                            // instead.
                            val gotErrorparsedMessage = if (errorResponseBody != null) runCatching { JSONObject(errorResponseBody).getString(StringDecoder.decode(-1601742308830159L)) }.getOrNull() else null
                            this.showSneakOnFragment(
                                StringDecoder.decode(-1601768078633935L),
                                gotErrorparsedMessage ?: StringDecoder.decode(-1601798143405007L),
                                2000,
                                SneakType.ATTENTION
                            )

                        } else {

                            // Any non-HTTP failure, or an HTTP code other than 400 or 404. The
                            // report carries the exception message and OrganizerApi.baseUrl rather
                            // than a response body.
                            val error = it.message

                            CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1601879747783631L) + error + StringDecoder.decode(-1602004301835215L) + OrganizerApi.baseUrl))
                            Tracker.logEvent(StringDecoder.decode(-1602060136410063L), "$error${StringDecoder.decode(-1602180395494351L)}${OrganizerApi.baseUrl}")

                            this.showSneakOnFragment(
                                StringDecoder.decode(-1602236230069199L),
                                StringDecoder.decode(-1602313539480527L),
                                2000,
                                SneakType.ERROR
                            )
                        }
                    },
                    {
                        // Result callback: receives the Retrofit Response itself. Cancel stays
                        // hidden here on purpose; only the non-204 branches below show it again.
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).text = StringDecoder.decode(-1608163284937679L)

                        val pb2 = requireView().findViewById<ProgressBar>(R.id.pb2)
                        pb2.hide()

                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = true

                        // Only 204 counts as success. It sets the QRCardFragment.confirmed flag
                        // before leaving the screen, and the labelled return skips the status
                        // handling below.
                        if (it.code() == 204) {

                            QRCardFragment.confirmed = true

                            this.showSneakOnFragment(
                                StringDecoder.decode(-1608232004414415L),
                                StringDecoder.decode(-1608322198727631L),
                                2000,
                                SneakType.SUCCESS
                            )

                            NavHostFragment.findNavController(this).navigateUp()
                            return@subscribeMaybeAndTrace
                        }

                        // Non-204 codes delivered as a Response rather than an exception. The 400
                        // and 404 cases repeat the handling of the error callback, but read the
                        // body through errorBody().
                        when (it.code()) {
                            400 -> {
                                requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                                val errorResponseBody = it.errorBody()?.string()

                                CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1609039458266063L) + it.code() + StringDecoder.decode(-1609146832448463L) + errorResponseBody))
                                Tracker.logEvent(StringDecoder.decode(-1609176897219535L), "${it.code()}${StringDecoder.decode(-1609279976434639L)}$errorResponseBody")

                                val gotErrorparsedMessage = if (errorResponseBody != null) runCatching { JSONObject(errorResponseBody).getString(StringDecoder.decode(-1609310041205711L)) }.getOrNull() else null

                                this.showSneakOnFragment(
                                    StringDecoder.decode(-1609335811009487L),
                                    gotErrorparsedMessage ?: StringDecoder.decode(-1609365875780559L),
                                    2000,
                                    SneakType.ATTENTION
                                )
                            }

                            404 -> {
                                requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                                val errorResponseBody = it.errorBody()?.string()

                                CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1608524062190543L) + it.code() + StringDecoder.decode(-1608622846438351L) + errorResponseBody))
                                Tracker.logEvent(StringDecoder.decode(-1608652911209423L), "${it.code()}${StringDecoder.decode(-1608747400489935L)}$errorResponseBody")

                                this.showSneakOnFragment(
                                    StringDecoder.decode(-1608777465261007L),
                                    StringDecoder.decode(-1608859069639631L),
                                    2000,
                                    SneakType.ATTENTION
                                )
                            }

                            else -> {
                                requireView().findViewById<OutlineButton>(R.id.btnCancel).show()

                                // Prefers the regular body and falls back to the error body, so
                                // the report still holds the server text when the status is one
                                // Retrofit treats as successful.
                                val errorResponseBody = it.body()?.string() ?: it.errorBody()?.string()

                                CrashReporter.getInstance().recordException(Exception(StringDecoder.decode(-1609490429832143L) + it.code() + StringDecoder.decode(-1609572034210767L) + errorResponseBody))
                                Tracker.logEvent(StringDecoder.decode(-1609602098981839L), "${it.code()}${StringDecoder.decode(-1609679408393167L)}$errorResponseBody")

                                this.showSneakOnFragment(
                                    StringDecoder.decode(-1609709473164239L),
                                    StringDecoder.decode(-1609786782575567L),
                                    2000,
                                    SneakType.ERROR
                                )
                            }
                        }
                    }
                )
        }

        // Leaves without sending anything; during a request this button is hidden, so it cannot
        // interrupt the call.
        view.findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        view.findViewById<OutlineButton>(R.id.btnCancel).post {

        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /** Sends the confirmation, as a tap on the confirm button does (the shared click dispatcher calls it). */
        fun submitConfirmation(fragment: QRConfirmFragment, source: View, view: View?) {
            // performClick runs the listener set in onViewCreated, so the same locking, request
            // and result handling apply. requireView throws IllegalStateException if the fragment
            // currently has no view.
            fragment.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        }
    }
}
