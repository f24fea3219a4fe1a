/*
 * Maps an integer view-type key to the holder that renders that kind of poll row. Keys 2 to 9 also
 * become ColumnStructure.Type values by subtracting 2, so they follow that enum's order. Most
 * question binders receive the fragment, the shared validator and the change subject, while the
 * footers receive the action and retry callbacks. Unknown keys get a holder that shows only a
 * static layout.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.widget.NodeViewHolder
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import qe.AudioControl
import app.tree.TreeNode
import io.reactivex.Completable

/**
 * idResolver defaults to returning 0 for any string, and voterSelector defaults to doing nothing.
 */
class PollQuestionAdapter(
    val parent: ViewGroup,
    val onAction: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val fragment: BasePollFragment<*>,
    val dataProvider: AudioControl,
    val fileLoader: Function1<String, Completable>,
    val maxVoters: Int? = null,
    val validationListener: Function1<Function1<Boolean, Unit>, Unit>? = null,
    val idResolver: Function1<String, Long?> = { 0L },
    val voterSelector: Function1<Function1<VoterUI, Unit>, Unit> = { },
    val validator: Function1<ColumnStructure, Pair<Boolean, String>>,
    val changeSubject: PublishSubject<Unit>,
    val enabledState: MutableStateFlow<Boolean>? = null
) : ViewHolderFactory() {

    class UnsupportedQuestionHolder(view: View) : NodeViewHolder(view) {
        override fun getLayoutId(): Int
            = R.layout.li_question_unsupported

        override fun bindNode(node: TreeNode) {
            // Unsupported question types only show the static layout
        }

    }

    // Cases are checked from top to bottom, and a new holder is built on every call.
    override fun createViewHolder(view: View, key: Int): NodeViewHolder {
        return when {
            key == 1 -> QuestionViewHolder(view)
            key == 101 -> QuestionNameViewHolder(view)
            // Keys 2 to 6 become enum indices 0 to 4; for example, key 4 becomes Type.values()[2].
            key in 2..6 -> InputFieldBinder(view,parent,fragment,ColumnStructure.Type.values()[key - 2],
                validator,changeSubject)
            // Key 7 uses index 5 and key 9 uses index 7, so the enum needs at least eight
            // constants. Key 8, between them, goes to the chip wait binder instead.
            key == 7 || key == 9 -> DateInstantQuestionBinder(view,parent,fragment,ColumnStructure.Type.values()[key - 2],
                validator,changeSubject)
            key == 8 -> ChipWaitBinder(fragment, view,parent,validator,changeSubject)
            // The fragment fills two separate parameters of FileQuestionBinder.
            key == 10 -> FileQuestionBinder(view,parent,fragment,fragment,fileLoader,validator,changeSubject)
            key == 11 -> QuestionChipsBinder(fragment, view,parent,validator,changeSubject)
            // Only this binder receives maxVoters and validationListener; both are null unless
            // they are supplied.
            key == 12 -> QuestionChipsBinder2(fragment, view,parent,
                maxVoters,validationListener,validator, changeSubject)
            key == 13 -> PollItemContentBinder(view,parent,dataProvider,fragment,validator,
                changeSubject)
            key == 14 -> MultiGeoBinder(fragment,view,parent,idResolver,validator,changeSubject)
            key == 15 -> AddVoterBinder(fragment,view,parent,voterSelector,validator,changeSubject)
            key == 16 -> GeopointManuallyBinder(fragment, view,parent,validator,changeSubject)
            key == 17 -> MemberRequestsBinder(view,fragment,validator,changeSubject)
            key == 18 -> TimeQuestionBinder(
                fragment, view,parent,validator,changeSubject
            )
            key == 19 -> MembersListQuestionBinder(view,fragment,validator,changeSubject)
            key == 20 -> SliderQuestionBinder(fragment, view,parent,validator,changeSubject)
            key == 21 -> QuestionNameViewHolder2(view)
            // Passing true makes the info row required, so it shows the logo when the question
            // number is 1.
            key == 22 -> QuestionInfoBinder(fragment, view,parent,validator,changeSubject,true)
            key == 999 -> FlatPollFooter(view,onAction, onRetry)
            key == 9999 -> GeneralPollFooter(view, onRetry, enabledState)
            else -> UnsupportedQuestionHolder(view)
        }
    }
}
