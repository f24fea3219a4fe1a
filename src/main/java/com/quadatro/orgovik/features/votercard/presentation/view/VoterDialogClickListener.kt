/*
 * A single click listener whose action is chosen by kind. Kind 0 opens a question dialog whose
 * accept and timeout actions are built from the fragment. Kind 1 loads every social status from
 * the local database and passes the result to the fragment-built success and error callbacks. Any
 * other kind opens a date picker whose listener chains into an ArrivalTimeSetListener. The
 * fragment supplies the activity, the views, the view model and the callbacks.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import strings.StringDecoder
import java.util.Calendar

class VoterDialogClickListener(
    val fragment: VoterFragment,
    val kind: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                val fragmentManager = fragment.activity?.supportFragmentManager
                // The !! throws if the fragment is not attached to an activity at click time.
                DesignedQuestionDialog.show(
                    fragmentManager!!,
                    title = StringDecoder.decode(-1904820971039695L),
                    message = StringDecoder.decode(-1905014244568015L),
                    onAcceptAction = initVoterCardAccept(fragment),
                    onTimeoutAction = initVoterCardTimeout(fragment),
                    acceptText = StringDecoder.decode(-1905018539535311L),
                    cancelText = StringDecoder.decode(-1905040014371791L),
                    cancelable = true
                )
            }
            1 -> {
                // The progress bar is shown before the query starts, so the wait is visible.
                fragment.requireView().findViewById<ProgressBar>(R.id.pbVoterSocialStatus).show()

                // The query is bound to the voterSocialStatus layout with rxlifecycle. The
                // subscription ends when that view detaches, so callbacks cannot reach a detached
                // layout.
                fragment.viewModel
                    .repository
                    .database
                    .socialStatusDao()
                    .getAll()
                    .applySchedulersMaybe()
                    .bindToLifecycle(fragment.requireView().findViewById<LinearLayout>(R.id.voterSocialStatus) )
                    .subscribeMaybeAndTrace(
                        onSuccess = socialStatusOnNext(fragment),
                        onError = socialStatusOnError(fragment)
                    )
            }
            else -> {
                // The arrival-time listener is created first so the date listener can hand off to
                // it after a date is chosen.
                val arrivalTimeSetListener = ArrivalTimeSetListener(fragment)
                val calendar = Calendar.getInstance()
                // view!! requires a non-null clicked view. Its context also hosts the dialog.
                val dateSetListener = DatePickerListener(
                    fragment,
                    view!!,
                    arrivalTimeSetListener
                )
                // The picker opens on today. Calendar.MONTH is zero-based, which matches what
                // DatePickerDialog expects, and Calendar.DATE is the day of the month.
                DatePickerDialog(
                    view.context,
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                ).apply {
                    // Setting the minimum date to the current time blocks choosing any earlier
                    // day.
                    datePicker.minDate = System.currentTimeMillis()
                    show()
                }
            }
        }
    }
}
