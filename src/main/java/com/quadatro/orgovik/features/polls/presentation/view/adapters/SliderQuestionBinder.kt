/*
 * Binds a slider question. The question validator's min, max and step (defaulting to 0, 1 and 1)
 * are turned into SeekBar progress counted in steps. Each value, whether the default or one chosen
 * by the user, is written back to the question holder as text and signalled as a result change.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.extensions.PluralForms
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.math.max
import kotlinx.android.synthetic.main.item_question_slider.view.*
import app.tree.TreeNode

class SliderQuestionBinder(
    val fragment: BasePollFragment<*>,
    val root: View,
    parent: ViewGroup,
    val validateFn: (ColumnStructure) -> Pair<Boolean, String>,
    subject: PublishSubject<Unit>,
) : BaseLifecycleNodeBinder(fragment, root, subject) {

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)

        // Layout transitions in the container animate only inside it, not up through its
        // ancestors.
        root.findViewById<ConstraintLayout>(R.id.container)?.layoutTransition?.setAnimateParentHierarchy(false)
        val question = node.data as NodeStructureHolder
        val maxValue = question.structure.validator?.max ?: 1
        val minValue = question.structure.validator?.min ?: 0
        val stepValue = question.structure.validator?.step ?: 1

        // The bar has one position per step. For example, min 0, max 10 and step 2 give max 5; a
        // range below zero is clamped to 0.
        root.voterLoyaltyPicker.max = ((max(0, (maxValue - minValue) / stepValue)))
        root.tvMin.text =
            "$minValue ${PluralForms.pluralForm(PluralForms.wordForms, minValue)}"
        root.tvMax.text =
            "$maxValue ${PluralForms.pluralForm(PluralForms.wordForms, maxValue)}"

        // The listener is attached before progress is set, so the programmatic update below can
        // also reach onProgressChanged.
        root.voterLoyaltyPicker.setOnSeekBarChangeListener(
            SliderProgressListener(stepValue, minValue, this, question)
        )

        // Without a stored answer the slider starts in the middle of the range, snapped to the step.
        val value =
            question.text.toIntOrNull() ?: (minValue + ((maxValue - minValue) / 2).let { it - (it % stepValue) })
        // Converts the value to step units. For example, with min 1, max 10 and step 2, the
        // default is 1 + (4 - 0) = 5, giving progress (5 - 1) / 2 = 2.
        root.voterLoyaltyPicker.progress = (value - minValue) / stepValue
        itemView.voterLoyaltyPercent.text = "$value"

        // The value is stored even when it is only the default, so an untouched slider still has
        // an answer.
        question.setText(value.toString())
        question.onResultChanged()

        root.tvDescription.visibility =
            if (question.structure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        root.tvDescription.text = question.structure.description
        // Enabled only when neither the question nor the fragment's report is read-only.
        root.voterLoyaltyPicker.isEnabled =
            question.structure.readonly != true && !(fragment.report?.readonlyMode ?: false)
    }

    class SliderProgressListener(
        val stepValue: Int,
        val minValue: Int,
        val listener: SliderQuestionBinder,
        val question: NodeStructureHolder
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The inverse of the mapping in bindNode; progress 2 with min 1 and step 2 gives 5.
            val value = minValue + progress * stepValue
            listener.itemView.voterLoyaltyPercent.text = "$value"
            question.setText(value.toString())
            question.onResultChanged()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun onTreeNodeBound(node: TreeNode) {
        // Nodes whose data is not a NodeStructureHolder are ignored.
        val holder = node.data as? NodeStructureHolder ?: return
        val (isValid: Boolean, error: String) = validateFn.invoke(holder.structure)
    }

    override fun getLayoutId(): Int = R.layout.item_question_slider
}
