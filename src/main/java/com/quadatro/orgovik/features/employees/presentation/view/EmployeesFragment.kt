/*
 * Shows a phone-entry screen that sends an invite request for the typed number and reports the
 * outcome. onCreate injects dependencies and builds the SettingsViewModel, and it must finish
 * before any input or click, because both read viewModel. onViewInit attaches a mask listener to
 * etPhone. The mask listener's value callback, PhoneValidationListener, enables btnCheck and
 * writes the normalized number into viewModel.prefsKey. onCheckClick sends that prefsKey through
 * task_inviteUser and restores the progress bar and button label on every outcome.
 */
package com.quadatro.orgovik.features.employees.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadatro.core.data.model.PhoneInputDto
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import common.attachViewToLoading
import strings.StringDecoder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_employees.*
import com.redmadrobot.inputmask.MaskedTextChangedListener
import session.handleResponse
import app.settings.SettingsViewModel
import app.settings.ViewModelFactory

class EmployeesFragment : BaseFragment() {

    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    init {
        customFlag = true
    }

    /**
     * If the activity is not a MainActivity or has no component, nothing is injected, and the
     * later read of the lateinit viewModelFactory throws.
     */
    private fun inject() {
        (activity as? MainActivity)?.component?.visitEmployeesFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, which reads viewModelFactory.
        inject()
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewInit(view: View) {
        // The listener is told on every edit whether the mask is complete, together with the
        // formatted text.
        val testFormatWatcher = PhoneValidationListener(this)
        val editText = etPhone
        val maskDone = StringDecoder.decode(-2001646713760719L)
        // Empty affine-format lists leave the single decoded mask as the only format, matched
        // against the whole string.
        val watchDone = MaskedTextChangedListener(
            maskDone,
            listOf(),
            listOf(),
            AffinityCalculationStrategy.WHOLE_STRING,
            true,
            editText,
            null,
            testFormatWatcher
        )
        // The listener is registered both as a text watcher and as a focus listener, so it sees
        // edits and focus changes on the field.
        editText.addTextChangedListener(watchDone)
        editText.onFocusChangeListener = watchDone

        // The button starts disabled and half transparent until PhoneValidationListener reports a
        // complete number.
        btnCheck.run {
            alpha = 0.5f
            isEnabled = false
            setOnClickListener {
                onCheckClick(this@EmployeesFragment, view, it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_employees
    }

    companion object {
        /**
         * The request body is built from viewModel.prefsKey, which PhoneValidationListener sets
         * only once the mask is complete.
         */
        fun onCheckClick(fragment: EmployeesFragment, view: View, it: View) {
            fragment.pb.show()
            fragment.btnCheck.text = StringDecoder.decode(-2001835692321743L)
            fragment.viewModel.run {
                // The first lambda handles errors raised in the chain. The trailing lambda gets
                // the response, whatever its status code.
                listener.phoneApi.task_inviteUser(
                    PhoneInputDto(prefsKey)
                )
                    .handleResponse()
                    .applySchedulersMaybe()
                    .attachViewToLoading(view)
                    .subscribeMaybeAndTrace({ e ->
                        fragment.showSneakOnFragment(
                            e.message ?: StringDecoder.decode(-2001105547881423L),
                            duration = 2000,
                            type = SneakType.ERROR
                        )
                        fragment.pb.hide()
                        fragment.btnCheck.text = StringDecoder.decode(-2001200037161935L)
                    }) {
                        val response = it
                        // HTTP 204 means success with no body.
                        if (response.code() == 204) {
                            fragment.pb.hide()
                            fragment.btnCheck.text = StringDecoder.decode(-2000478482656207L)
                            fragment.showSneakOnFragment(
                                StringDecoder.decode(-2000521432329167L),
                                duration = 2000,
                                type = SneakType.SUCCESS
                            )
                            // setText fires the mask watcher again, so PhoneValidationListener
                            // re-evaluates the button state for the new text.
                            fragment.etPhone
                                .setText(StringDecoder.decode(-2001754087943119L), TextView.BufferType.EDITABLE)
                        } else {
                            // Read the error message from the JSON error body
                            val m = try {
                                (JsonParser().parse(it.errorBody()?.string()) as JsonObject)
                                    .get(StringDecoder.decode(-2000895094483919L)).asString
                            } catch (e: Exception) {
                                StringDecoder.decode(-2000920864287695L)
                            }
                            fragment.showSneakOnFragment(m, duration = 2000, type = SneakType.ERROR)
                            // Both failure paths hide the progress bar and restore the label, so
                            // the screen never stays in its loading state.
                            fragment.pb.hide()
                            fragment.btnCheck.text = StringDecoder.decode(-2001049713306575L)
                        }
                    }
            }
        }
    }
}
