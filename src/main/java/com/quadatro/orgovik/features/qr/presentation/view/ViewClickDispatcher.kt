/*
 * One click listener serves four screens, and the action value picks the branch. Action 0 checks
 * the code typed into QRCardFragment. It then switches the screen into a loading state and
 * requests the member by that code, handing the mapped Voter or the error to the fragment's
 * callbacks. Action 1 forwards a non-null VoterUI to its adapter, and action 2 clears a flag and
 * moves the pager back one page. Any other action publishes the clicked Task's id. Each branch
 * casts primary and secondary to the types it expects, so the caller must pair them with the
 * matching action.
 */
package com.quadatro.orgovik.features.qr.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.reportingtable.presentation.view.VoterTableAdapter
import com.quadatro.orgovik.features.supporters.presentation.cards.view.SupCardsFragment
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskListAdapter
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.uikit.OutlineButton
import kotlin.jvm.internal.Ref
import strings.StringDecoder

/**
 * Click listener shared by several screens; [action] selects the handler,
 * [primary] and [secondary] carry the objects that handler works on.
 */
class ViewClickDispatcher(val primary: Any?, val secondary: Any?, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = primary as QRCardFragment
                val anchorView = secondary as View
                val code = fragment.viewModel.code
                // A valid code is exactly 22 characters long
                if (code.length != 22) {
                    // With a wrong length, for example 21 characters, the error text is shown on
                    // tilCode and no request is sent.
                    val et = fragment.requireView().findViewById<TextInputLayout>(R.id.tilCode)
                    et.error = StringDecoder.decode(-1603284202089423L)
                    fragment.requireView().findViewById<TextInputLayout>(R.id.tilCode).isErrorEnabled = true
                } else {
                    (fragment.activity as? MainActivity)?.hideKeyboard()
                    // The progress bar appears and the button is relabelled and disabled, so
                    // further presses cannot start a second request while one is in flight.
                    fragment.requireView().findViewById<ProgressBar>(R.id.pb).show()
                    fragment.requireView().findViewById<OutlineButton>(R.id.btnCheck).text =
                        StringDecoder.decode(-1603451705813967L)
                    fragment.requireView().findViewById<OutlineButton>(R.id.btnCheck).isEnabled = false
                    // The API result is mapped to a Voter through DataMapper.VOTER_DTO, cast to a
                    // Function from Any to Voter.
                    val voterSingle = fragment.viewModel.repository.api.getMemberByNumber(code)
                        .map(DataMapper.VOTER_DTO as io.reactivex.functions.Function<Any, com.quadatro.core.data.model.surveySubjects.Voter>)
                    // The subscription is bound to anchorView through rxlifecycle. Success goes to
                    // onSuccessCallback, and failure goes to onErrorCallback, which also receives
                    // the code that was sent.
                    voterSingle.applySchedulersMaybe().bindToLifecycle(anchorView)
                        .subscribeMaybeAndTrace(
                            fragment.onSuccessCallback(),
                            fragment.onErrorCallback(code))
                }
            }
            1 -> {
                val voter = primary as VoterUI?
                val adapter = secondary as VoterTableAdapter
                // A click on a row without a voter does nothing.
                if (voter != null) {
                    adapter.onVoterClick.invoke(voter)
                }
            }
            2 -> {
                val flag = primary as Ref.BooleanRef
                val fragment = secondary as SupCardsFragment
                // The shared BooleanRef is set to false before the page changes.
                flag.element = false
                // Step back one page unless already on the first one
                val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
                // For example, page 3 becomes 2, while page 0 stays 0.
                pager.currentItem = if (pager.currentItem > 0) pager.currentItem - 1 else pager.currentItem
            }
            else -> {
                val adapter = primary as TaskListAdapter
                val holder = secondary as TaskListAdapter.TaskViewHolder
                // getOrNull means an out-of-range index from holder.bindingAdapterPosition, or a row that is not a
                // Task, emits nothing. Only Task ids reach updateTime.
                if (adapter.displayedItems.getOrNull(holder.bindingAdapterPosition) is Task) { adapter.updateTime.onNext((adapter.displayedItems[holder.bindingAdapterPosition] as Task).id) }
                return
            }
        }
    }
}
