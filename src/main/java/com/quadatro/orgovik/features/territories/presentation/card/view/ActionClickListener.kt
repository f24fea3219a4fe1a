/*
 * Routes one click handler to several screens, picking the behaviour by the integer `action` and
 * casting `target` to the type that action expects. Actions 0 and 1 inflate a picker dialog. On
 * confirm, a separate listener reads the picker's value back from the same inflated view. Action 3
 * starts a camera capture, action 4 opens a birth-date picker, action 5 enqueues three background
 * work chains, limited by a timestamp kept on the fragment, and actions 6 and 7 hide a Sneaker or
 * run a callback. If `target` does not match `action`, the cast throws a ClassCastException when
 * the view is clicked.
 */
package com.quadatro.orgovik.features.territories.presentation.card.view

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.irozon.sneaker.Sneaker
import com.otaliastudios.cameraview.CameraView
import com.quadatro.core.data.mapper.compactDateFormat
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.extensions.minuteForms
import com.quadatro.core.system.extensions.pluralForm
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCardPickerListener
import com.quadatro.orgovik.features.territories.presentation.geocard.view.MapPointFragment
import com.quadatro.orgovik.features.territories.presentation.geocard.view.TypePickerListener
import com.quadatro.orgovik.features.votercard.presentation.view.BirthDateSelectedListener
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import com.quadatro.orgovik.features.votercard.presentation.view.SetupBirthDateTraverser
import com.quadatro.orgovik.features.votercard.presentation.view.VoterFragment
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.UploadWorker
import app.config.AppConfig
import java.util.Calendar
import java.util.concurrent.TimeUnit
import viewtree.ViewTreeWalker

/**
 * The pair is fixed at construction, so each code from 0 to 7 must come with its matching target
 * type. Any other code needs a YouTubePlayerController.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; everything the handler needs comes from `target`.
     */
    override fun onClick(view: View?) {
        when(action){
            0->{
                val t:LocationCardFragment=target as LocationCardFragment
                val dialogView =
                    t.layoutInflater.inflate(R.layout.dialog_stringpicker, null).apply {
                        // Title and options come from decoded strings, so the three displayed
                        // entries must stay in the same order as the values that
                        // EmergencyStatusClickListener maps indices to.
                        findViewById<TextView>(R.id.tvTitle).text = strings.StringDecoder.decode(-1295042989190095L)

                        val numberPicker = findViewById<FastNumberPickerView>(R.id.numberPicker)
                        numberPicker.apply {
                            displayedValues = arrayOf(strings.StringDecoder.decode(-1295146068405199L), strings.StringDecoder.decode(-1295193313045455L), strings.StringDecoder.decode(-1295206197947343L))
                            minValue = 0
                            // The range 0..2 matches the three displayed values; a longer array
                            // would leave extra entries unreachable.
                            maxValue = 2
                            // Preselects the saved status. Two known statuses map to indices 1 and
                            // 2, and anything else, including a null `locationInfo` or status,
                            // falls back to 0.
                            value = when (t.viewModel.locationInfo?.emergencyStatus) {
                                strings.StringDecoder.decode(-1295223377816527L) -> 1
                                strings.StringDecoder.decode(-1295236262718415L) -> 2
                                else -> 0
                            }
                            setOnScrollListener(NumberPickerScrollListener(this))
                        }
                    }

                // Only a positive button is set. Dismissing the dialog any other way leaves the
                // stored status unchanged.
                val dialog = AlertDialog.Builder(t.requireContext()).setView(dialogView)
                    .setPositiveButton(strings.StringDecoder.decode(-1295253442587599L), EmergencyStatusClickListener(dialogView,t)).create()
                dialog.show()
            }
            1->{
                val t:GeoCardFragment=target as GeoCardFragment
                val dialogView =
                    t.layoutInflater.inflate(R.layout.dialog_stringpicker, null).apply {
                        findViewById<TextView>(R.id.tvTitle).text = strings.StringDecoder.decode(-1318313121999823L)

                        val numberPicker = findViewById<FastNumberPickerView>(R.id.numberPicker)
                        numberPicker.apply {
                            // Labels follow enum declaration order, so the picker index equals the
                            // type's ordinal. TypePickerListener can therefore map back by
                            // ordinal.
                            displayedValues = GeoPoint.Type.values().map { it.text }.toTypedArray()
                            minValue = 0
                            // With N enum constants the range is 0..N-1; for example, 4 types give
                            // indices 0 to 3.
                            maxValue = GeoPoint.Type.values().size - 1
                            // Preselects the current point's type ordinal, or 0 when there is no
                            // current point or no type.
                            value = if(t.viewModel.geoPoint.current()?.type!=null) t.viewModel.geoPoint.current()?.type?.ordinal ?: 0 else 0
                            setOnScrollListener(GeoCardPickerListener(this))
                        }
                    }

                val dialog = AlertDialog.Builder(t.requireContext()).setView(dialogView)
                    .setPositiveButton(strings.StringDecoder.decode(-1318880057682895L), TypePickerListener(dialogView,t)).create()
                dialog.show()
            }
            2->{
                val t:MapPointFragment=target as MapPointFragment
                t.findNavController().navigateUp()
            }
            3->{
                val t:CameraFragment=target as CameraFragment
                // The fade overlay is shown before the shutter fires and stays visible until
                // something else hides it.
                t.requireView().findViewById<View>(R.id.fadeView).visibility=View.VISIBLE
                // The capture listener is attached before `takePicture` so the result is delivered
                // to the fragment's `captureListener`.
                t.requireView().findViewById<CameraView>(R.id.camera).addCameraListener(t.captureListener)
                t.requireView().findViewById<CameraView>(R.id.camera).takePicture()
            }
            4->{
                val t:VoterFragment=target as VoterFragment
                // The calendar is handed to BirthDateSelectedListener, which uses it when a date
                // is confirmed.
                val calendar=Calendar.getInstance()
                // The initial selection is the stored birthday parsed with `compactDateFormat` and
                // moved forward one day (1000*60*60*24 = 86,400,000 ms). A null or blank birthday
                // falls back to `AppConfig.INSTANCE.parseDateMillis()`. Selectable dates must be
                // both before that same config value and no earlier than the current time minus
                // 4102400380000 ms, because `allOf` requires every validator to pass.
                val builder = MaterialDatePicker.Builder
                    .datePicker()
                    .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                    .setSelection(
                        t.viewModel.currentVoter().birthday?.takeIf { it.isNotBlank() }
                            ?.let { compactDateFormat.parse(it) }
                            ?.let { it.time + 1000 * 60 * 60 * 24 }
                            ?: AppConfig.INSTANCE.parseDateMillis()
                    )
                    .setTitleText(strings.StringDecoder.decode(-1906139525999567L))
                    .setCalendarConstraints(
                        CalendarConstraints.Builder().setValidator(
                            CompositeDateValidator.allOf(
                                listOf(
                                    DateValidatorPointBackward.before(AppConfig.INSTANCE.parseDateMillis()),
                                    DateValidatorPointForward.from(System.currentTimeMillis() - 4102400380000L)
                                )
                            )
                        ).build()
                    )
                val picker = builder.build()
                picker.addOnPositiveButtonClickListener(
                    BirthDateSelectedListener(t,calendar)
                )
                // `showNow` commits the dialog synchronously, so `picker.view` is already
                // available to the prefill and tree walk below.
                picker.showNow(
                    t.childFragmentManager,
                    strings.StringDecoder.decode(-1906908325145551L)
                )
                (picker.view as? EditText)?.apply {
                    // Only when no birthday is stored does the field get a decoded default text;
                    // an existing birthday keeps the picker's own selection.
                    if(t.viewModel.currentVoter().birthday.isNullOrBlank()) setText(strings.StringDecoder.decode(-1906929799982031L), TextView.BufferType.EDITABLE)
                }
                // The picker's view tree is walked with SetupBirthDateTraverser. The cast assumes
                // the root is a ViewGroup and throws otherwise.
                picker.view?.let { ViewTreeWalker(SetupBirthDateTraverser(false,t)).walk(it as ViewGroup, false) }
            }
            5->{
                val t:BaseFlowFragmentUnscopped=target as BaseFlowFragmentUnscopped
                // Haptic feedback fires on every press, even when the throttle below refuses to
                // start a sync.
                t.view?.findViewById<ImageButton>(R.id.buttonSync)?.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS)
                // Manual sync may be started at most once every 30 minutes
                if(System.currentTimeMillis()-t.pendingId>1000*60*30L) {
                    (t.activity as? MainActivity)?.apply {
                        // Three independent unique chains are enqueued: data upload, file upload
                        // and sync. Each has linear backoff starting at 1000 ms.
                        WorkManager.getInstance(this).apply {
                            // APPEND_OR_REPLACE chains a new request after any pending work with
                            // the same unique name instead of replacing it; after failed or
                            // cancelled work it starts a fresh chain. Retries back off linearly
                            // from 1 s. FileUploadWorker reuses UploadWorker's constraints.
                            enqueueUniqueWork(
                                strings.StringDecoder.decode(-1135502134012879L),
                                ExistingWorkPolicy.APPEND_OR_REPLACE,
                                OneTimeWorkRequest.Builder(UploadWorker::class.java)
                                    .setConstraints(UploadWorker.constraints)
                                    .addTag(strings.StringDecoder.decode(-2085845252631503L))
                                    .setBackoffCriteria(
                                        BackoffPolicy.LINEAR,
                                        1000L,
                                        TimeUnit.MILLISECONDS
                                    ).build()
                            )
                            enqueueUniqueWork(
                                strings.StringDecoder.decode(-1135540788718543L),
                                ExistingWorkPolicy.APPEND_OR_REPLACE,
                                OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
                                    .setConstraints(UploadWorker.constraints)
                                    .addTag(strings.StringDecoder.decode(-2075541626088399L))
                                    .setBackoffCriteria(
                                        BackoffPolicy.LINEAR,
                                        1000L,
                                        TimeUnit.MILLISECONDS
                                    ).build()
                            )
                            // Sync uses its own constraints and receives a single boolean flag in
                            // its input data, which SyncWorker can read.
                            enqueueUniqueWork(
                                strings.StringDecoder.decode(-1135579443424207L),
                                ExistingWorkPolicy.APPEND_OR_REPLACE,
                                OneTimeWorkRequest.Builder(SyncWorker::class.java)
                                    .setConstraints(SyncWorker.CONSTRAINTS)
                                    .addTag(strings.StringDecoder.decode(-2088310563859407L)).setInputData(
                                        Data.Builder().putBoolean(strings.StringDecoder.decode(-2088332038695887L), true).build()
                                    )
                                    .setBackoffCriteria(
                                        BackoffPolicy.LINEAR, 1000L,
                                        TimeUnit.MILLISECONDS
                                    ).build()
                            )
                        }
                    }
                    // The timestamp is updated after the enqueue block. It is updated even if the
                    // activity is not a MainActivity, in which case nothing was enqueued but the
                    // 30-minute wait still starts.
                    t.pendingId=System.currentTimeMillis()
                }else{
                    // Remaining minutes use truncating integer division. For example, 12.5 minutes
                    // elapsed gives 12, so p = 18; 29.9 minutes elapsed gives 29, so p = 1.
                    val p=30L-(System.currentTimeMillis()-t.pendingId)/1000/60
                    // Tells the user how long to wait, using `p` with the matching plural form
                    // from `minuteForms`.
                    DesignedQuestionDialog.Companion.show(
                        t.childFragmentManager,strings.StringDecoder.decode(-2024040673242063L)+p+" "+pluralForm(minuteForms,p)
                        ,strings.StringDecoder.decode(-2024268306508751L), null,null,
                        null,null,null,null,
                        false,null,true)
                }
            }
            7->{
                // This is an unchecked cast. Any `Function0` passes at runtime, and its return
                // value is discarded.
                val t:Function0<Unit> = target as Function0<Unit>
                t.invoke()
            }
            6->{
                val t:Sneaker=target as Sneaker
                t.hide()
            }
            else->{
                // Any action outside 0–7 expects a YouTubePlayerController target: its controls fade in or out.
                val t: app.progress.YouTubePlayerController = target as app.progress.YouTubePlayerController
                t.fadeHelper.toggleVisibility()
            }
        }
    }
}
