/*
 * Shows a card where the user types a code through an input mask, with the check button enabled
 * only while the mask is satisfied. The mask watcher goes onto the code field right away if the
 * field is attached, or later through AttachListener, and DetachListener removes it again on
 * detach. CodeCallback receives each formatted value, updates the helper text and the button, and
 * stores a complete code in the SettingsViewModel. A companion flag carries a one-shot request
 * into the next view creation and is cleared once onViewCreated acts on it.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModelFactory
import com.quadatro.orgovik.system.extensions.hide
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import androidx.core.view.ViewCompat
import strings.StringDecoder
import app.uiactions.UiTaskRunnable
import settings.SettingsViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_qrcode_card.*

class QRCardFragment : Fragment() {

    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var viewModelFactory: VoterPollViewModelFactory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(activity) {
            if (this is MainActivity) {
                this.fragmentVisitor?.visitQRCardFragment(this@QRCardFragment)
            }
        }
        // viewModelFactory is a lateinit field read here, so it must be set by now or Kotlin
        // throws UninitializedPropertyAccessException; the only call before this is the activity's
        // visitor, made only when the host is MainActivity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnScan.hide()
        // The button starts disabled and half transparent until CodeCallback reports a satisfied
        // mask.
        btnCheck.isEnabled = false
        btnCheck.alpha = 0.5f
        // One callback is shared by whichever watcher gets installed, now or on attach.
        val callback = CodeCallback(this)
        // Install the mask listener once the field is attached and drop it again on detach
        if (ViewCompat.isAttachedToWindow(etCode)) {
            val watcher = MaskedTextChangedListener(
                StringDecoder.decode(-1602962079542223L),
                listOf(),
                listOf(),
                AffinityCalculationStrategy.WHOLE_STRING,
                true,
                etCode,
                null,
                callback
            )
            etCode.addTextChangedListener(watcher)
            // The same watcher also serves as the focus listener and replaces any focus listener
            // set earlier.
            etCode.onFocusChangeListener = watcher
            if (!ViewCompat.isAttachedToWindow(etCode)) {
                etCode.removeTextChangedListener(watcher)
            } else {
                etCode.addOnAttachStateChangeListener(DetachListener(etCode, this, watcher))
            }
        } else {
            etCode.addOnAttachStateChangeListener(AttachListener(etCode, this, callback))
        }
        // The flag is reset right after posting, so the request acts once and not on every later
        // view creation.
        if (pendingCodeFocus) {
            etCode.post(UiTaskRunnable(this, 11))
            pendingCodeFocus = false
        }
        btnScan.setOnClickListener(DialogClickListener(this, 11))
        btnCheck.setOnClickListener(ViewClickDispatcher(this, view, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflateLayout(
            -1602807460719567L,
            inflater,
            R.layout.fragment_qrcode_card,
            container,
            false
        )
    }

    // One-shot listener for a field that is not yet attached: on its first attach it builds and
    // installs the mask watcher.
    class AttachListener(
        private val view: View,
        private val fragment: QRCardFragment,
        private val callback: CodeCallback
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // It removes itself first, so a later re-attach does not add a second watcher.
            view.removeOnAttachStateChangeListener(this)
            with(fragment) {
                val watcher = MaskedTextChangedListener(
                    StringDecoder.decode(-1607927061736399L),
                    listOf(),
                    listOf(),
                    AffinityCalculationStrategy.WHOLE_STRING,
                    true,
                    etCode,
                    null,
                    callback
                )
                etCode.addTextChangedListener(watcher)
                etCode.onFocusChangeListener = watcher


                etCode.apply {
                    // If the field is still attached, a DetachListener is paired with the watcher;
                    // otherwise the watcher is removed at once.
                    when (isAttachedToWindow) {
                        true -> {
                            addOnAttachStateChangeListener(DetachListener(this, this@with, watcher))
                        }
                        else -> {
                            etCode.removeTextChangedListener(watcher)
                        }
                    }
                }
            }

        }

        override fun onViewDetachedFromWindow(v: View) {}

    }

    // Removes the given watcher from the code field the first time the field detaches, then
    // unregisters itself.
    class DetachListener(
        private val view: View,
        private val fragment: QRCardFragment,
        private val watcher: MaskedTextChangedListener
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            with(fragment) {
                etCode.removeTextChangedListener(watcher)
            }
        }

    }

    // Receives every change from the mask watcher with the satisfied flag and the formatted value.
    class CodeCallback(private val fragment: QRCardFragment) : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskSatisfied: Boolean, extractedValue: String, formattedValue: String) {
            // Returns without changes when the layout field can't be found, for example once the
            // view is gone.
            val tilCode = fragment.tilCode ?: return
            tilCode.error = null
            tilCode.isErrorEnabled = false
            // The formatted value is rewritten with a decoded regex and replacement; the length of
            // the result drives the helper text, and the result is what gets stored.
            val et = formattedValue.replace(
                StringDecoder.decode(-1611337265769423L).toRegex(),
                StringDecoder.decode(-1611371625507791L)
            )
            val l = et.length.toString()
            // Helper text suffix is picked from the digits of the code length
            val first = l.getOrNull(0)
            val beforeLast = l.getOrNull(l.length - 2)
            // first is the leading digit and beforeLast the second-to-last digit, which is null
            // for one-digit lengths. Length 1 takes this suffix, 3 takes the second, 5 and 11 take
            // the third, and 100 takes this one again because its second-to-last digit is 0.
            if (listOf('1').contains(first) && (beforeLast == null || beforeLast != '1')) {
                tilCode.helperText = "" + et.length + StringDecoder.decode(-1611375920475087L)
            } else if (listOf('2', '3', '4').contains(first) && (beforeLast == null || beforeLast != '1')) {
                tilCode.helperText = "" + et.length + StringDecoder.decode(-1611427460082639L)
            } else {
                tilCode.helperText = "" + et.length + StringDecoder.decode(-1611483294657487L)
            }
            fragment.btnCheck.apply {
                // Opacity and the enabled state follow the mask on every change, so deleting a
                // character disables the button again.
                alpha = if (maskSatisfied) 1.0f else 0.5f
                isEnabled = maskSatisfied
            }
            // Only a complete code is written to the view model; partial input keeps the value
            // stored before.
            if (maskSatisfied) fragment.viewModel.value = et
        }

    }

    companion object {
        /**
         * Backing field for confirmed; onViewCreated reads it and clears it after posting its
         * task.
         */
        var pendingCodeFocus: Boolean = false

        /** Set when a code was confirmed: the next card view focuses the code field again. */
        var confirmed: Boolean
            get() = pendingCodeFocus
            set(value) { pendingCodeFocus = value }
    }
}
