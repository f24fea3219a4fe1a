/*
 * Shows a dialog that lists a day's progress figures from the info map as a striped checklist,
 * with an acceptance checkbox and button. The caller must set info, and may set title, before the
 * view is created, because onViewCreated reads both at once. onCreate applies the custom dialog
 * theme and onCreateView inflates the layout. onViewCreated then fills the title texts, builds the
 * list adapter, and wires the button to ClickHandler and the checkbox to
 * AcceptanceCheckChangeListener.
 */
package com.quadatro.orgovik.features.global.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.uikit.OutlineButton
import model.RowItem
import strings.StringDecoder

class AcceptanceDialog : DialogFragment()  {
    companion object{
        /**
         * Passed as the style argument of setStyle; 0 matches DialogFragment.STYLE_NORMAL, so only
         * the theme changes the look.
         */
        const val DEFAULT_STYLE = 0
    }


    /**
     * Keys are DayProgressKey texts. A missing key reads as null, and the first two rows print it
     * as text, so 3 added and no changed entry gives 3/null.
     */
    lateinit var info: HashMap<String, Int>
    /**
     * When this is left null, string concatenation appends the word null after the decoded labels.
     */
    var title: String? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onAccept: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here and not in onViewCreated.
        setStyle(DEFAULT_STYLE, R.style.AppTheme_CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_acceptance, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // AcceptanceCheckChangeListener looks the checklist and reject views up through this.
    // Its own JVM name: the Android Extensions plugin generates a method of this name in the class.
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode(-1973136720849871L) + title
        requireView().findViewById<CheckBox>(R.id.checkboxAccept).text = StringDecoder.decode(-1973248389999567L) + title
        val checkList = requireView().findViewById<RecyclerView>(R.id.rvCheckList)
        checkList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // This is the same RecyclerView as checkList; the adapter is attached through this
        // reference.
        val checkListAdapter = requireView().findViewById<RecyclerView>(R.id.rvCheckList)
        val adapter = SectionedDiffAdapter(listOf(
            adapterDelegateLayoutContainer<RowItem, DiffItem>(R.layout.item_checklist) {
                bind {
                        itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                        itemView.findViewById<TextView>(R.id.tvValue).text = item.value
                        // Alternate row backgrounds.
                        if(adapterPosition%2==0)
                            // Even positions 0, 2 and 4 get grey and odd ones a cleared
                            // background. The clearing is needed because a recycled row could
                            // still carry grey from an earlier even position.
                            itemView.findViewById<ConstraintLayout>(R.id.clRow).setBackgroundColor(getColor(R.color.light_grey))
                        else
                            itemView.findViewById<ConstraintLayout>(R.id.clRow).background = null
                }
            }
        ))

        // The first two rows join the added and changed counts with a slash, so 3 added and 5
        // changed shows 3/5. The other rows take their text from AppUtils.getProgressText.
        val l = listOf<RowItem>(RowItem(StringDecoder.decode(-1973609167252431L), info[DayProgressKey.KEY_FLAT_ADDED_COUNT.text].toString() + "/" + info[DayProgressKey.KEY_FLAT_CHANGED_LIST.text].toString()),
                        RowItem(StringDecoder.decode(-1973759491107791L), info[DayProgressKey.KEY_VOTER_ADDED_COUNT.text].toString() + "/" + info[DayProgressKey.KEY_VOTER_CHANGED_LIST.text].toString()),
                        RowItem(StringDecoder.decode(-1973948469668815L), AppUtils.getProgressText(DayProgressKey.KEY_GEO_ADDED_COUNT,info)),
                        RowItem(StringDecoder.decode(-1974030074047439L), AppUtils.getProgressText(DayProgressKey.KEY_FLAT_POLL_LIST,info)),
                        RowItem(StringDecoder.decode(-1974167513000911L), AppUtils.getProgressText(DayProgressKey.KEY_VOTER_POLL_LIST,info)),
                        RowItem(StringDecoder.decode(-1974309246921679L), AppUtils.getProgressText(DayProgressKey.KEY_OTHER_POLL_LIST,info)),
                        RowItem(StringDecoder.decode(-1974399441234895L), AppUtils.getProgressText(DayProgressKey.KEY_AUDIO_COUNT,info)),
                        RowItem(StringDecoder.decode(-1974519700319183L), AppUtils.getProgressText(DayProgressKey.KEY_FILES_ADD_COUNT,info)),
                        RowItem(StringDecoder.decode(-1974592714763215L), AppUtils.getProgressText(DayProgressKey.KEY_FILES_DELETE_COUNT,info)),
        )
        // Items are set before the adapter is attached, so the list renders with its rows already
        // present.
        adapter.items = l
        checkListAdapter.adapter = adapter


        // 10 selects the shared handler's action for this button.
        requireView().findViewById<OutlineButton>(R.id.btnAccept).setOnClickListener(ClickHandler(this, 10))
        // The listener receives the dialog itself so it can reach the dialog's views.
        requireView().findViewById<CheckBox>(R.id.checkboxAccept).setOnCheckedChangeListener(AcceptanceCheckChangeListener(this))
    }
}
