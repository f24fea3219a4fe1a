/*
 * Turns one poll tree node holding a date or instant answer into a single chip in the question
 * chip group. bindNode drops old chips, labels a new chip from columnType and the saved answer
 * text, and sets the chip's click to run the fragment's chooseDate. A positive picked value goes
 * through saveAnswer, and the chip is relabelled. For INSTANT the answer text holds a millisecond
 * count that formatDate turns into a readable date. onTreeNodeBound runs the injected validator
 * and shows or hides the error text.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.ColumnStructure.Type
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.StringDecoder
import app.tree.TreeNode

class DateInstantQuestionBinder(
    val root: View,
    val container: ViewGroup,
    val fragment: BasePollFragment<*>,
    val columnType: Type,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    changesObserver: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, root, changesObserver) {

    @SuppressLint("SetTextI18n")
    override fun bindNode(node: TreeNode) {
        super.bindNode(node)

        // With parent-hierarchy animation off, layout transitions inside this container animate
        // only its own children, not the views that hold it.
        root.findViewById<ConstraintLayout>(R.id.container)?.layoutTransition?.setAnimateParentHierarchy(false)

        // Each bind adds exactly one chip, so rebinding the same root without clearing would stack
        // a new chip beside the old ones.
        if (root.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != 0)
            root.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()

        // This is a hard cast, so a node with other data throws ClassCastException here, while
        // onTreeNodeBound returns quietly on the same input.
        val answer = node.data as NodeStructureHolder
        val chip = LayoutInflater.from(root.context)
            .inflate(
                R.layout.view_question_radio_chip_outline,
                container,
                false
            ) as MultilineChip
        chip.id = ViewCompat.generateViewId()
        // A non-empty answer gives a checked chip labelled with a prefix plus the value, and an
        // empty one gives an unchecked placeholder. Any columnType other than DATE or INSTANT
        // throws, and QuestionAdapter builds this binder only for view types 7 and 9.
        chip.text = when (columnType) {
            Type.DATE ->
                if (answer.text.isNotEmpty()) {
                    chip.isChecked = true
                    StringDecoder.decode(-1490816188476367L) + answer.text
                } else StringDecoder.decode(-1490846253247439L)
            Type.INSTANT ->
                if (answer.text.isNotEmpty()) {
                    chip.isChecked = true
                    // If the INSTANT text is not a number, toLongOrNull returns null and a fixed
                    // fallback label is shown instead of throwing. For example, "abc" yields the
                    // fallback, and "0" is formatted as epoch zero.
                    StringDecoder.decode(-1490902087822287L) + (answer.text.toLongOrNull()?.let { formatDate(it) } ?: StringDecoder.decode(-1490992282135503L))
                } else StringDecoder.decode(-1490996577102799L)
            else -> throw IllegalStateException(StringDecoder.decode(-1491082476448719L).toString())
        }

        chip.setOnClickListener {
            fragment.chooseDate(
                answer,
                columnType
            ) {
                // Only a value above zero is taken, so 0 or a negative result leaves both the
                // answer and the chip unchanged.
                if (it > 0) {
                    answer.text = it.toString()
                    // saveAnswer also calls onResultChanged, so whatever observes the holder
                    // learns of the new value.
                    saveAnswer(answer, it.toString())

                    // In both branches the stored text is the raw number from the picker: DATE
                    // shows it as it is, and INSTANT formats it first.
                    chip.text = when (columnType) {
                        Type.DATE -> StringDecoder.decode(-689738723746128L) + answer.text
                        Type.INSTANT -> StringDecoder.decode(-689792563336080L) + (answer.text.toLongOrNull()
                            ?.let { formatDate(it) } ?: StringDecoder.decode(-689880643664208L))
                        else -> ""
                    }
                    chip.isChecked = true
                }
            }
        }
        // The chip is enabled only when neither the column structure nor the fragment's report is
        // marked read-only. A null flag or a null report counts as not read-only, because of the
        // != true tests.
        chip.isEnabled = answer.structure.readonly != true && (fragment.report?.readonlyMode != true)

        root.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)

        root.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()

        // A null or empty description collapses the view with GONE, so it takes no space.
        root.findViewById<TextView>(R.id.tvDescription).visibility = if (!answer.structure.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.tvDescription).text = answer.structure.description
    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
     * calls. The date is rendered in the JVM's default time zone.
     */
    fun formatDate(timeInmillis: Long): String {
        val timeFormatter = SimpleDateFormat(
            StringDecoder.decode(-1491902815202255L),
            Locale(StringDecoder.decode(-1491988714548175L), StringDecoder.decode(-1492001599450063L))
        )
        return timeFormatter.format(Date(timeInmillis))
    }

    override fun getLayoutId(): Int {
        return R.layout.li_question_chips
    }

    /**
     * Only the first value of the validator's pair drives visibility: false shows tvError with the
     * second value as its text, and true hides it. The null-safe lookups skip the step for layouts
     * without tvError.
     */
    override fun onTreeNodeBound(boundNode: TreeNode) {
        val answer = boundNode.data as? NodeStructureHolder ?: return

        val anyErrors = validator(answer.structure)

        val errorsExist = anyErrors.first
        val message = anyErrors.second

        if (errorsExist == false) {
            root.findViewById<TextView>(R.id.tvError)?.show2()
            root.findViewById<TextView>(R.id.tvError)?.text = message
        } else root.findViewById<TextView>(R.id.tvError)?.hide()
    }

    /**
     * Assigns the text, then notifies, so listeners reading answer.text on change already see the
     * new value.
     */
    fun saveAnswer(answer: NodeStructureHolder, text: String)
    {
        answer.text = text
        answer.onResultChanged()
    }
    companion object {
        const val DEFAULT_INDEX: Int  = 0
    }
}
