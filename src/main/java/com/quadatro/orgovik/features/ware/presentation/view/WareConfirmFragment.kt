/*
 * Shows one ware's confirmation screen and, on request, sends the confirmation for the uid from
 * the navigation args. onCreate injects the factory and then builds the view model. onViewCreated
 * fills the screen from the ware, and its completedAt decides which views appear. A confirm click
 * goes to beginConfirmation, which locks the buttons, runs the repository flow on the IO
 * dispatcher and resolves each outcome in one of two callbacks. Each outcome restores the buttons,
 * reports failures to CrashReporter and Tracker, and shows a sneak. Success on code 204 also sets
 * WareCardFragment.focusPending and navigates up.
 */
package com.quadatro.orgovik.features.ware.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.mapper.isoDateFormat
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.retryOnTimeout
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.ware.presentation.viewmodel.WareRepoViewModel
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.uikit.OutlineButton
import com.test.viewtracker.api.Tracker

import crash.CrashReporter

import app.content.list.ContentViewModelFactory as ViewModelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

import java.util.Date

import javax.inject.Inject

/**
 * Screen for a single ware; the state it shares between callbacks is the navigation args and the
 * view model.
 */
class WareConfirmFragment : Fragment() {
    /**
     * ware supplies every displayed field, and uid is the only value sent to confirmWare.
     */
    val args: WareConfirmFragmentArgs by navArgs()

    /**
     * Set by visitWareConfirmFragment in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate; only its repo is used, to start the confirmation request.
     */
    lateinit var viewModel: WareRepoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent?.visitWareConfirmFragment(this)
        // Scoped to this fragment, so the same WareRepoViewModel instance is returned while the
        // fragment lives.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        ).get(WareRepoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ware_confirm, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ware = args.ware
        // True once completedAt is set. For such a ware, the voter name, birthday and confirm
        // button are hidden and the completion meta is shown; a ware without completedAt gets the
        // reverse.
        val canConfirm = ware.completedAt != null
        requireView().findViewById<TextView>(R.id.tvVoterName).apply {
            visibility = if (!canConfirm) VISIBLE else GONE
        }
        requireView().findViewById<TextView>(R.id.tvVoterBirthday).apply {
            visibility = if (!canConfirm) VISIBLE else GONE
        }
        // Unlike its neighbours, this label is always shown; only its colour and text depend on
        // canConfirm.
        requireView().findViewById<TextView>(R.id.tvCompleted).apply {
            visibility = VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tvCompletedMeta).apply {
            visibility = if (canConfirm) VISIBLE else GONE
        }
        requireView().findViewById<OutlineButton>(R.id.btnConfirm).apply {
            visibility = if (!canConfirm) VISIBLE else GONE
        }
        // listOfNotNull drops missing name parts before joining. A member with lastName and
        // middleName but no firstName yields two parts and one separator; a null member yields an
        // empty text.
        requireView().findViewById<TextView>(R.id.tvVoterName).text =
            listOfNotNull(ware.member?.lastName, ware.member?.firstName, ware.member?.middleName)
                .joinToString(strings.StringDecoder.decode(-1848720108219343L)) { it }
        requireView().findViewById<TextView>(R.id.tvVoterBirthday).text = ware.member?.birthday
        // Red with one text when completedAt is set, green with another when it is not.
        if (canConfirm) {
            requireView().findViewById<TextView>(R.id.tvCompleted)
                .setTextColor(requireContext().getColor(R.color.red))
            requireView().findViewById<TextView>(R.id.tvCompleted).text = strings.StringDecoder.decode(-1848728698153935L)
        } else {
            requireView().findViewById<TextView>(R.id.tvCompleted)
                .setTextColor(requireContext().getColor(R.color.green))
            requireView().findViewById<TextView>(R.id.tvCompleted).text = strings.StringDecoder.decode(-1848848957238223L)
        }
        // Built like the voter name from completedBy; a blank join is turned into null.
        val completedBy = listOfNotNull(
            ware.completedBy?.lastName,
            ware.completedBy?.firstName,
            ware.completedBy?.middleName
        )
            .joinToString(strings.StringDecoder.decode(-1848934856584143L)) { it }
            .let { if (it.isBlank()) null else it }
        // Joins a decoded prefix, the completer's name, a newline and completedAt. completedAt is
        // read as epoch milliseconds via toLong and formatted with isoDateFormat.
        requireView().findViewById<TextView>(R.id.tvCompletedMeta).text =
            strings.StringDecoder.decode(-1848943446518735L) + "$completedBy\n" +
                ware.completedAt?.toLong()?.let { isoDateFormat.format(Date(it)) }

        // Captured once and handed to beginConfirmation, so the request coroutine runs in this
        // scope.
        val viewScope = requireView().viewCoroutineScope()
        requireView().findViewById<OutlineButton>(R.id.btnConfirm).setOnClickListener {
            beginConfirmation(this, viewScope, it)
        }
        // Leaves without sending anything.
        requireView().findViewById<OutlineButton>(R.id.btnCancel).setOnClickListener {
            findNavController().navigateUp()
        }

        // post runs this after the current setup pass, so the caps setting is applied later than
        // anything done to the button during inflation and this method.
        requireView().findViewById<OutlineButton>(R.id.btnCancel).post {
            requireView().findViewById<OutlineButton>(R.id.btnCancel).setAllCaps(false)
        }
    }

    /**
     * Locks the UI and then starts the request. Every branch of both callbacks hides the progress
     * bar and re-enables confirm. Every branch except the 204 branch shows cancel again.
     */
    private fun beginConfirmation(fragment: WareConfirmFragment, viewScope: CoroutineScope, view: View) {
        fragment.apply {
            requireView().findViewById<ProgressBar>(R.id.pb2).show()
            requireView().findViewById<OutlineButton>(R.id.btnConfirm).setText(strings.StringDecoder.decode(-1849171079785423L))
            requireView().findViewById<OutlineButton>(R.id.btnCancel).hide()
            // Disabled while the request is pending, so repeated taps cannot start a second
            // request.
            requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = false
            viewScope.launch {
                // flowOn moves only the upstream request and its retries to IO; both callbacks
                // below still run in viewScope, where touching views is done. The 20 is passed
                // unchanged to retryOnTimeout.
                viewModel.repo.confirmWare(args.uid)
                    .retryOnTimeout(20)
                    .flowOn(Dispatchers.IO)
                    .collectAndTrace(onError = { error ->
                        error.printStackTrace()
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm)
                            .setText(strings.StringDecoder.decode(-1854595623480271L))
                        requireView().findViewById<ProgressBar>(R.id.pb2).hide()
                        requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = true
                        if (error is HttpException && error.code() == 404) {
                            // ResponseBody.string consumes the body, so it is read once and the
                            // same value feeds the report, the log event and nothing else.
                            val errorBody = error.response()?.errorBody()?.string()
                            // A 404 thrown as HttpException is reported with its code and body,
                            // logged, and shown as an ATTENTION sneak with fixed texts.
                            CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1854707292629967L)}${error.code()}${strings.StringDecoder.decode(-1854806076877775L)}$errorBody"))
                            Tracker.logEvent(
                                strings.StringDecoder.decode(-1854836141648847L),
                                "${error.code()}${strings.StringDecoder.decode(-1854930630929359L)}$errorBody"
                            )
                            this@WareConfirmFragment.showSneakOnFragment(
                                txt = strings.StringDecoder.decode(-1854960695700431L),
                                description = strings.StringDecoder.decode(-1855055184980943L),
                                duration = 2000,
                                sneakType = SneakType.ATTENTION
                            )
                        } else if (error is HttpException && error.code() == 400) {
                            // Same flow as 404, but the sneak description is taken from one field
                            // of the JSON error body.
                            val errorBody = error.response()?.errorBody()?.string()
                            CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1855192623934415L)}${error.code()}${strings.StringDecoder.decode(-1855299998116815L)}$errorBody"))
                            Tracker.logEvent(
                                strings.StringDecoder.decode(-1855330062887887L),
                                "${error.code()}${strings.StringDecoder.decode(-1855433142102991L)}$errorBody"
                            )
                            // If the body is null, is not JSON or lacks the field, runCatching
                            // yields null and the fixed fallback text is used.
                            this@WareConfirmFragment.showSneakOnFragment(
                                txt = strings.StringDecoder.decode(-1855488976677839L),
                                description = errorBody?.let { runCatching { JSONObject(errorBody).getString(strings.StringDecoder.decode(-1855463206874063L)) }.getOrNull() }
                                    ?: strings.StringDecoder.decode(-1855519041448911L),
                                duration = 2000,
                                sneakType = SneakType.ATTENTION
                            )
                        } else {
                            // Any other error, including other HTTP codes and failures without a
                            // response, is reported with its message and the base URL stored in
                            // OrganizerApi.prefs.
                            val msg = error.message
                            val baseUrl = OrganizerApi.prefs.getBaseUrl()
                            CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1855600645827535L)}$msg${strings.StringDecoder.decode(-1855725199879119L)}$baseUrl"))
                            Tracker.logEvent(
                                strings.StringDecoder.decode(-1855781034453967L),
                                "$msg${strings.StringDecoder.decode(-1855901293538255L)}${OrganizerApi.prefs.getBaseUrl()}"
                            )
                            // Uses ERROR, whereas the 404 and 400 cases above use ATTENTION.
                            this@WareConfirmFragment.showSneakOnFragment(
                                txt = strings.StringDecoder.decode(-1855957128113103L),
                                description = strings.StringDecoder.decode(-1856034437524431L),
                                duration = 2000,
                                sneakType = SneakType.ERROR
                            )
                        }
                    }, onNext = { response: Response<ResponseBody> ->
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm)
                            .setText(strings.StringDecoder.decode(-1852272046173135L))
                        requireView().findViewById<ProgressBar>(R.id.pb2).hide()
                        requireView().findViewById<OutlineButton>(R.id.btnConfirm).isEnabled = true
                        if (response.code() == 204) {
                            // The flag on WareCardFragment is set before navigating up; it is
                            // shared through WareCardFragment, not through this fragment's state.
                            WareCardFragment.focusPending = true
                            showSneakOnFragment(
                                txt = strings.StringDecoder.decode(-1852340765649871L),
                                description = strings.StringDecoder.decode(-1852426664995791L),
                                duration = 2000,
                                sneakType = SneakType.SUCCESS
                            )
                            // Returns to the previous destination after the success sneak is
                            // requested.
                            this@WareConfirmFragment.findNavController().navigateUp()
                        } else {
                            // Any code other than 204 that arrives as a Response instead of an
                            // exception lands here, including other 2xx codes.
                            when (response.code()) {
                                404 -> {
                                    // Cancel is shown again in each non-204 branch, since the
                                    // success path leaves it hidden.
                                    requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                                    val errMsg = response.errorBody()?.string()
                                    CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1852662888197071L)}${response.code()}${strings.StringDecoder.decode(-1852761672444879L)}$errMsg"))
                                    Tracker.logEvent(
                                        strings.StringDecoder.decode(-1852791737215951L),
                                        "${response.code()}${strings.StringDecoder.decode(-1852886226496463L)}$errMsg"
                                    )
                                    showSneakOnFragment(
                                        txt = strings.StringDecoder.decode(-1852916291267535L),
                                        description = strings.StringDecoder.decode(-1853010780548047L),
                                        duration = 2000,
                                        sneakType = SneakType.ATTENTION
                                    )
                                }
                                // Mirrors the HttpException 400 case, taking the description from
                                // the JSON error body with the same fallback.
                                400 -> {
                                    requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                                    val errorBody = response.errorBody()?.string()
                                    CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1853191169174479L)}${response.code()}${strings.StringDecoder.decode(-1853298543356879L)}$errorBody"))
                                    Tracker.logEvent(
                                        strings.StringDecoder.decode(-1853328608127951L),
                                        "${response.code()}${strings.StringDecoder.decode(-1853431687343055L)}$errorBody"
                                    )
                                    showSneakOnFragment(
                                        txt = strings.StringDecoder.decode(-1853487521917903L),
                                        description = errorBody?.let { runCatching { JSONObject(errorBody).getString(strings.StringDecoder.decode(-1853461752114127L)) }.getOrNull() }
                                            ?: strings.StringDecoder.decode(-1853517586688975L),
                                        duration = 2000,
                                        sneakType = SneakType.ATTENTION
                                    )
                                }
                                else -> {
                                    requireView().findViewById<OutlineButton>(R.id.btnCancel).show()
                                    // Prefers the success body and falls back to the error body. A
                                    // 200 with content reports its content, while a 500 with a
                                    // null body reports the error body.
                                    val errorMsg = response.body()?.string() ?: response.errorBody()?.string()
                                    CrashReporter.getInstance().sendError(Exception("${strings.StringDecoder.decode(-1853642140740559L)}${response.code()}${strings.StringDecoder.decode(-1853723745119183L)}$errorMsg"))
                                    Tracker.logEvent(
                                        strings.StringDecoder.decode(-1853753809890255L),
                                        "${response.code()}${strings.StringDecoder.decode(-1853831119301583L)}$errorMsg"
                                    )
                                    // Unknown codes get the ERROR sneak type, matching the generic
                                    // exception branch.
                                    showSneakOnFragment(
                                        txt = strings.StringDecoder.decode(-1853861184072655L),
                                        description = strings.StringDecoder.decode(-1853938493483983L),
                                        duration = 2000,
                                        sneakType = SneakType.ERROR
                                    )
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only delegates to super; nothing here releases the view references or the request scope.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Static entry point that forwards to the private member, substituting requireView when the
     * given view is null.
     */
    companion object {
        @JvmField
        val defaultCode = 0

        /** Sends the confirmation (the confirm button's click, as the shared click listener calls it). */
        fun beginConfirmation(fragment: WareConfirmFragment, viewScope: CoroutineScope, view: View?) =
            fragment.beginConfirmation(fragment, viewScope, view ?: fragment.requireView())
    }
}
