/*
 * Maps each integer view type of the poll question tree to the view holder or binder that draws
 * it. Most binders get the same fragment, container, validator and changesObserver, so validation
 * and change notification work the same way across question kinds. Column-backed types take their
 * ColumnStructure.Type from the view type. Fixed numbers cover headers, labels, the footer and the
 * special question widgets. Any number without a branch gets a holder that draws only a
 * placeholder layout.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.widget.NodeViewHolder
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import io.reactivex.subjects.PublishSubject
import app.tree.TreeNode

class QuestionAdapter(
    val container: ViewGroup,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val fragment: BasePollFragment<*>,
    val footerAction: () -> Unit,
    val onTextChanged: (String) -> io.reactivex.Completable,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    val changesObserver: PublishSubject<Unit>
) : ViewHolderFactory() {

    // View types from 2 to 9 are ColumnStructure.Type ordinals shifted by 2
    override fun createViewHolder(root: View, viewType: Int): NodeViewHolder {
        // The Type is picked as values()[viewType - 2]. For example, view type 9 picks
        // values()[7], and that entry must be DATE or INSTANT, since DateInstantQuestionBinder
        // throws for any other type when binding.
        return when (viewType) {
            // Types 1 and 101 are plain holders that get only the inflated root, with no validator
            // or change stream.
            1 -> QuestionViewHolder(root)
            101 -> PollHeaderViewHolder(root)
            in 2..6 ->
                InputFieldBinder(
                    root,
                    container,
                    fragment,
                    ColumnStructure.Type.values()[viewType - 2],
                    validator,
                    changesObserver
                )
            // Types 7 and 9 share the date/instant binder. Type 8, between them, goes to an info
            // binder that takes no Type.
            7,
            9 ->
                DateInstantQuestionBinder(
                    root,
                    container,
                    fragment,
                    ColumnStructure.Type.values()[viewType - 2],
                    validator,
                    changesObserver
                )
            8 ->
                QuestionInfoBinder(
                    fragment,
                    root,
                    container,
                    validator,
                    changesObserver
                )
            // Type 10 is the only branch given lifecycleOwner and onTextChanged.
            10 ->
                FileQuestionBinder(
                    root,
                    container,
                    lifecycleOwner,
                    fragment,
                    onTextChanged,
                    validator,
                    changesObserver
                )
            11 ->
                QuestionChipsBinder(
                    fragment,
                    root,
                    container,
                    validator,
                    changesObserver
                )
            12 ->
                QuestionChipsBinder2(
                    fragment,
                    root,
                    container,
                    null,
                    null,
                    validator,
                    changesObserver
                )
            16 ->
                GeopointManuallyBinder(
                    fragment,
                    root,
                    container,
                    validator,
                    changesObserver
                )
            // The binders for types 17 and 19 get no container.
            17 -> MemberRequestsBinder(
                root,
                fragment,
                validator,
                changesObserver
            )
            18 -> TimeQuestionBinder(
                fragment,
                root,
                container,
                validator,
                changesObserver
            )
            19 ->
                MembersListQuestionBinder(
                    root,
                    fragment,
                    validator,
                    changesObserver
                )
            20 ->
                QuestionFieldBinder(
                    fragment,
                    root,
                    container,
                    validator,
                    changesObserver
                )
            21 -> QuestionLabelViewHolder(root)
            22 ->
                OptionsQuestionBinder(
                    fragment,
                    root,
                    container,
                    validator,
                    changesObserver,
                    false
                )
            // The footer gets only footerAction and takes no part in validation or the change
            // stream.
            999 -> VoterPollFooter(
                root,
                footerAction
            )
            else -> UnsupportedQuestionViewHolder(root)
        }
    }

    /**
     * Numbers with no branch, such as 13 to 15, end up here. Its bindNode does nothing, so the
     * unsupported layout shows exactly as inflated.
     */
    class UnsupportedQuestionViewHolder(root: View) : NodeViewHolder(root) {
        override fun bindNode(node: TreeNode) {}
        override fun getLayoutId(): Int {
            return R.layout.li_question_unsupported
        }
    }
}
