/*
 * Binds one poll question row, an editable text field, to a tree node whose data is a
 * NodeStructureHolder. The hint, input type and length limit come from the binder's columnType.
 * Each bind attaches one of two listeners: a masked phone formatter (MaskedInputListener) or an Rx
 * after-text-changed callback that range-checks input. Both end in commitValue, which stores the
 * text in the holder and then fires its result-changed callback. onTreeNodeBound applies the
 * injected validator, InputFocusListener checks required, email and phone rules on the first blur,
 * and age fields use a number-picker dialog instead.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.quadatro.uikit.textField.BugContainer
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.model.Notation
import io.reactivex.subjects.PublishSubject
import strings.StringDecoder
import app.tree.TreeNode
import utils.onCLick

/**
 * validator returns a validity flag plus the error text shown when the flag is false;
 * rebindTrigger is only forwarded to the base binder.
 */
class InputFieldBinder(itemView: View,
                       group: ViewGroup,
                       val fragment: BasePollFragment<*>,
                       val columnType: ColumnStructure.Type,
                       val validator: ((ColumnStructure) -> Pair<Boolean, String?>),
                       rebindTrigger: PublishSubject<Unit>) :
    BaseLifecycleNodeBinder(fragment, itemView, rebindTrigger) {
    override fun getLayoutId(): Int = R.layout.li_question_input

    /**
     * Receives values from the inputmask formatter. It removes characters matching a decoded
     * pattern from the formatted value, then commits either the result or a decoded fallback. The
     * pattern and fallback are chosen by whether the holder's structure type is NUMBER, while the
     * decision rule is the same in both branches.
     */
    internal class MaskedInputListener(private val holder: NodeStructureHolder,
                                       private val binder: InputFieldBinder) : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            if (holder.getStructure().type === ColumnStructure.Type.NUMBER) {
                val out: String = formattedValue.replace(Regex(StringDecoder.decode(-1484768874523599L)), StringDecoder.decode(-1484807529229263L))
                // Only a result of three or more characters is committed; a result of length 0, 1
                // or 2 commits the fallback constant instead, so the holder is overwritten on
                // every change either way.
                if (out.length > 2) {
                    commitValue(binder, holder, out)
                } else {
                    commitValue(binder, holder, StringDecoder.decode(-1484811824196559L))
                }
            } else {
                val out: String = formattedValue.replace(Regex(StringDecoder.decode(-1484816119163855L)), StringDecoder.decode(-1484850478902223L))
                if (out.length > 2) {
                    commitValue(binder, holder, out)
                } else {
                    commitValue(binder, holder, StringDecoder.decode(-1484854773869519L))
                }
            }
        }
    }

    /**
     * Kept as a private property so InputFocusListener can reach tvError through binder.itemView.
     */
    private val itemView = itemView
    /**
     * Holds the masked formatter attached on the phone path, so a later bind of this reused field
     * can detach it before adding new listeners.
     */
    private val textWatchers: MutableList<TextWatcher> = mutableListOf()

    /**
     * Nodes whose data is not a NodeStructureHolder are ignored. A failed validation shows the
     * message and disables the input, and a pass hides the error and enables it. bindNode also
     * hides tvError and sets isEnabled, so whichever of the two runs later decides the final
     * state.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val f = (node.data as? NodeStructureHolder) ?: return
        val (isValid, errorMessage) = validator(f.getStructure())
        if (!isValid) {
            itemView.findViewById<TextView>(R.id.tvError)?.show()
            itemView.findViewById<TextView>(R.id.tvError)?.text = errorMessage
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)?.isEnabled = false
        } else {
            itemView.findViewById<TextView>(R.id.tvError)?.hide()
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)?.isEnabled = true
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    override fun bindNode(node: TreeNode) {
        super.bindNode(node)

        // Stops the container's layout transition from animating parent layouts when views such as
        // the error text show or hide.
        itemView.findViewById<ConstraintLayout>(R.id.container).layoutTransition?.setAnimateParentHierarchy(false)

        // Unlike onTreeNodeBound this is a hard cast, so node data of any other type throws
        // ClassCastException here.
        val nodeStruct = node.data as NodeStructureHolder
        val inputLayout = itemView.findViewById<BugContainer>(R.id.li_question_input_til)
        val text = itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)

        // NUMBER text is parsed as a double and truncated, e.g. "12.7" becomes "12"; text that
        // does not parse gives null, which leaves the field empty.
        val ses: String? = when (columnType) {
            ColumnStructure.Type.NUMBER -> nodeStruct.getText().toDoubleOrNull()?.toLong()?.toString()
            else -> nodeStruct.getText()
        }

        // Any columnType other than these five makes error() throw IllegalStateException during
        // binding, and the same holds for the input-type table below.
        val hint: String = when (columnType) {
            ColumnStructure.Type.NUMBER -> StringDecoder.decode(-1462701332556751L)
            ColumnStructure.Type.STRING -> StringDecoder.decode(-1462546713734095L)
            ColumnStructure.Type.LONGTEXT -> StringDecoder.decode(-1462611138243535L)
            ColumnStructure.Type.URL -> StringDecoder.decode(-1462671267785679L)
            ColumnStructure.Type.PERCENT -> StringDecoder.decode(-1462727102360527L)
            else -> error(StringDecoder.decode(-1462761462098895L))
        }

        // NUMBER accepts digits only and PERCENT also allows a sign, while the three text types
        // allow multi-line input.
        val mask: Int = when (columnType) {
            ColumnStructure.Type.NUMBER -> InputType.TYPE_CLASS_NUMBER
            ColumnStructure.Type.STRING -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ColumnStructure.Type.LONGTEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ColumnStructure.Type.URL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ColumnStructure.Type.PERCENT -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            else -> error(StringDecoder.decode(-1462860246346703L))
        }

        // STRING is capped at 200 characters and LONGTEXT at 5000; other types get no length
        // filter.
        val maxLengthFilter: InputFilter.LengthFilter? = when (columnType) {
            ColumnStructure.Type.STRING -> InputFilter.LengthFilter(200)
            ColumnStructure.Type.LONGTEXT -> InputFilter.LengthFilter(5000)
            else -> null
        }

        inputLayout.hint = hint
        text.inputType = mask

        // Filters are replaced only when a limit exists, so a filter set earlier on a reused field
        // is left in place for other types.
        if (maxLengthFilter != null) {
            text.filters =
                arrayOf(maxLengthFilter)
        }

        // Lazy, so the URL pattern is compiled only when URL text is first checked.
        val urlRegex by lazy { Regex(StringDecoder.decode(-1469444431211471L)) }

        // Phone-like fields get a masked phone input instead of the typed validation
        if (nodeStruct.getStructure().name.matches(Regex(StringDecoder.decode(-1462959030594511L))) ||
            nodeStruct.getStructure().name.startsWith(StringDecoder.decode(-1463049224907727L)) ||
            (nodeStruct.getStructure().type == ColumnStructure.Type.PREDEFINED && nodeStruct.getStructure().predefinedField == ColumnStructure.PredefinedField.phone)
        ) {
            // Overrides the hint and input type set above for this field.
            inputLayout.hint = StringDecoder.decode(-1463100764515279L)
            text.inputType = InputType.TYPE_CLASS_PHONE
            val lst = MaskedInputListener(nodeStruct, this)
            val field = itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
            val mask = StringDecoder.decode(-1463276858174415L)
            val affineFormats = listOf<String>()
            val customNotations = listOf<Notation>()
            val autoComplete = true

            val affinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING
            // Arguments in order: decoded mask, no affine formats, no custom notations,
            // whole-string affinity, autocomplete on, the target field, no extra TextWatcher, and
            // lst as the value listener.
            val maskedTextFormatter = MaskedTextChangedListener(
                mask,
                affineFormats,
                customNotations,
                affinityCalculationStrategy,
                autoComplete,
                field,
                null,
                lst
            )

            // Watchers from an earlier bind are removed first, so repeated binds do not stack
            // formatters on the same field.
            for (tw in textWatchers) {
                field.removeTextChangedListener(tw)
            }
            textWatchers.clear()
            field.addTextChangedListener(maskedTextFormatter)
            field.onFocusChangeListener = maskedTextFormatter

            // Recorded so a later bind of this binder onto either path can detach the
            // masked formatter from the reused field.
            textWatchers.add(maskedTextFormatter)
        } else {
            // Detaches a masked formatter left from an earlier phone bind of this field before the
            // Rx callback is added.
            for (tw in textWatchers) {
                itemView.findViewById<TextInputEditText>(R.id.li_question_input_et).removeTextChangedListener(tw)
            }
            // The subscription is handed to the base binder's compositeDisposable; p1 is the
            // field's current text.
            text.afterTextChangedRx(true, { compositeDisposable.add(it) }) { p1 ->
                when (columnType) {
                    // Lowercased text must match urlRegex. A mismatch shows an error and skips the
                    // commit, so the holder keeps the last matching URL.
                    ColumnStructure.Type.URL -> {
                        if (!p1.toLowerCase().matches(urlRegex)) {
                            inputLayout.setError(StringDecoder.decode(-1465823773780943L))
                        } else {
                            inputLayout.setError(null)
                            commitValue(this@InputFieldBinder, nodeStruct, p1)
                        }
                    }
                    // Empty text commits nothing. Unparseable text falls back to 9999, which lies
                    // outside both ranges, so "abc" is rejected. For example, "150" fails the
                    // 0..100 participation range while "-50" passes the -100..100 commitment
                    // range. Other predefined fields are committed unchecked.
                    ColumnStructure.Type.PREDEFINED -> {
                        if (p1.isNotEmpty()) {
                            if (nodeStruct.getStructure().predefinedField == ColumnStructure.PredefinedField.ourCandidateCommitment) {
                                val value = p1.toFloatOrNull() ?: 9999f
                                if (value !in -100f..100f) {
                                    inputLayout.setError(StringDecoder.decode(-1466300515150799L))
                                    return@afterTextChangedRx
                                }
                            }

                            if (nodeStruct.getStructure().predefinedField == ColumnStructure.PredefinedField.electionParticipationProbability) {
                                val value = p1.toFloatOrNull() ?: 9999f
                                if (value !in 0f..100f) {
                                    inputLayout.setError(StringDecoder.decode(-1466455133973455L))
                                    return@afterTextChangedRx
                                }
                            }

                            // The value is committed before the error is cleared, and only after
                            // every applicable range check passed.
                            commitValue(this@InputFieldBinder, nodeStruct, p1)
                            inputLayout.setError(null)
                        }
                    }
                    // ourCandidateCommitment allows -100..100 and every other field allows 0..100,
                    // so "-5" is rejected unless the field is ourCandidateCommitment. Empty text
                    // commits nothing.
                    ColumnStructure.Type.PERCENT -> {
                        if (p1.isNotEmpty()) {
                            if (nodeStruct.getStructure().predefinedField == ColumnStructure.PredefinedField.ourCandidateCommitment) {
                                val value = p1.toFloatOrNull() ?: 9999f
                                if (value !in -100f..100f) {
                                    inputLayout.setError(StringDecoder.decode(-1466004162407375L))
                                    return@afterTextChangedRx
                                }
                            }

                            if (nodeStruct.getStructure().predefinedField != ColumnStructure.PredefinedField.ourCandidateCommitment) {
                                val value = p1.toFloatOrNull() ?: 9999f
                                if (value !in 0f..100f) {
                                    inputLayout.setError(StringDecoder.decode(-1466158781230031L))
                                    return@afterTextChangedRx
                                }
                            }

                            commitValue(this@InputFieldBinder, nodeStruct, p1)
                            inputLayout.setError(null)
                        }
                    }
                    else -> {
                        // Remaining types commit every change without checks, empty text included.
                        commitValue(this@InputFieldBinder, nodeStruct, p1)
                    }
                }
            }
        }

        // Runs after the listeners are attached, so on the phone path this initial text passes
        // through the masked formatter.
        text.setText(ses, TextView.BufferType.EDITABLE)
        // The field is editable only if neither the column nor the fragment's report is marked
        // readonly; a null flag counts as not readonly.
        text.isEnabled = nodeStruct.getStructure().readonly != true && fragment.report?.readonlyMode != true

        val tvErr = itemView.findViewById<TextView>(R.id.tvError)
        tvErr.hide()

        // Passed by value, so the listener keeps its own copy. Each bind creates a fresh listener
        // starting at false, which re-arms the first-blur check.
        var isFocusedFirstTime = false
        // Replaces any focus listener set earlier in this method, including the masked formatter
        // on the phone path.
        text.setOnFocusChangeListener(InputFieldBinder.InputFocusListener(this, nodeStruct, isFocusedFirstTime, text))

        // Hidden when the description is null or empty.
        itemView.findViewById<TextView>(R.id.tvDescription).visibility =
            if (nodeStruct.getStructure().description?.isNullOrEmpty() ?: true) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvDescription).text = nodeStruct.getStructure().description

        // TYPE_NULL keeps the keyboard closed, so the value can only be set through the
        // click-opened picker.
        if (nodeStruct.getStructure().predefinedField == ColumnStructure.PredefinedField.age) {
            text.inputType = InputType.TYPE_NULL
            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                .onCLick {
                    val view = View.inflate(itemView.context, R.layout.dialog_numberpicker, null)

                    val picker = view.findViewById<FastNumberPickerView>(R.id.numberPicker)
                    val ageMin = 18
                    val ageMax = 110

                    // Labels "18" through "110", 93 entries, one for each selectable age.
                    val values = (ageMin..ageMax).toList().map { it.toString() }.toTypedArray()
                    picker.setDisplayedValues(values)
                    picker.minValue = ageMin
                    picker.maxValue = ageMax
                    // The stored text seeds the picker: "25" gives 25, while "" or "5" both give
                    // 18.
                    picker.value = Math.max(nodeStruct.getText().toIntOrNull() ?: 18, ageMin)

                    picker.setOnScrollListener { _, _ ->
                        picker.scrollTo(picker.scrollX, picker.scrollY * 2)
                    }


                    // The positive button formats the picked number, writes it to the field and
                    // the holder, then fires the result callback, in the same order as
                    // commitValue.
                    val dialog = AlertDialog.Builder(itemView.context)
                        .setView(view)
                        .setPositiveButton(StringDecoder.decode(-1470947669765071L)) { _, _ ->
                            val dt = String.format(StringDecoder.decode(-1471042159045583L), view.findViewById<FastNumberPickerView>(R.id.numberPicker).value)

                            itemView.findViewById<TextInputEditText>(R.id.li_question_input_et)
                                .setText(dt, TextView.BufferType.EDITABLE)

                            nodeStruct.setText(dt)
                            nodeStruct.getOnResultChanged()()
                        }
                        .create()

                    dialog.show()

                }
        }
    }

    /**
     * Validates only on the first focus loss after binding. Before that, gaining focus hides the
     * error; after it, later focus changes leave the error view untouched.
     */
    private class InputFocusListener(
        private val binder: InputFieldBinder,
        private val f: NodeStructureHolder,
        private var isFocusedFirstTime: Boolean,
        private val text: TextInputEditText
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, p1: Boolean) {
            val tvErr = binder.itemView.findViewById<TextView>(R.id.tvError)

            // The !! throws if the editable text is null.
            val ts = text.text!!.toString()

            if (isFocusedFirstTime.not()) {
                if (p1) {
                    tvErr.hide()
                } else {
                    isFocusedFirstTime = true
                    // Messages appear only when fragment.validateColumn reports the column
                    // invalid. A required answer wins over format checks, and format checks run
                    // only for non-empty text with an EMAIL or PHONE complex type.
                    if (!binder.fragment.validateColumn(f.getStructure())) {
                        if (f.getStructure().complexType?.responseRequired ?: false) {
                            tvErr.text = "Ответ обязателен"
                            tvErr.show()
                        } else {
                            if (ts.isNotEmpty() && f.getStructure().complexType != null) {
                                when (f.getStructure().complexType) {
                                    ColumnStructure.ComplexType.EMAIL -> {
                                        if (!ts.matches("([a-zA-Z0-9_\\-\\.\\!\\%\\/]+)@((\\[[0-9]{1,3}" +
                                                    "\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)" +
                                                    "+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)".toRegex())) {
                                            tvErr.text = "Некорректный E-Mail адрес"
                                            tvErr.show()
                                        }
                                    }
                                    ColumnStructure.ComplexType.PHONE -> {
                                        // Each repetition needs one digit with an optional leading
                                        // plus and trailing separators, and 3 to 25 repetitions
                                        // are required. "+7 (900) 123" has seven digits and
                                        // passes, while "12" fails.
                                        if (!ts.matches("(\\+?\\d[- .\\(\\)]*){3,25}".toRegex())) {
                                            tvErr.text = "Некорректный номер телефона"
                                            tvErr.show()
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * Stores the text before firing the callback, so the callback reads the new value.
         */
        private fun commitValue(binder: InputFieldBinder, f: NodeStructureHolder, s: String) {
            f.setText(s)
            f.getOnResultChanged()()
        }
    }
}
