/*
 * Full-screen dialog that edits the content list's author and type filter. It uses the
 * ContentListViewModel owned by its grandparent fragment and edits a copy of the current filter in
 * localFilterState. It sends that copy to the model only on Accept, while Cancel just dismisses.
 * One zipped Single loads the current filter and the repository's options, then fills both
 * spinners and gives their listeners this fragment. An observer keeps the two text views in step
 * with localFilterState.
 */
package com.quadatro.orgovik.features.content.presentation.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.quadatro.orgovik.system.extensions.bindToView as l
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.orgovik.system.widget.ReselectableSpinner
import app.content.list.ContentListViewModel
import app.content.list.ContentViewModelFactory
import io.reactivex.BackpressureStrategy
import strings.StringDecoder
import io.reactivex.Single
import javax.inject.Inject

class ContentFilterFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: ContentViewModelFactory

    /**
     * Throws when the fragment has no grandparent. First use must come after viewModelFactory is
     * injected and the fragment is attached.
     */
    val model by lazy {
        (parentFragment?.parentFragment?.let{ ViewModelProviders.of(it, viewModelFactory).get(ContentListViewModel::class.java) })?:throw Exception(StringDecoder.decode(-1540938456820687L))
    }
    /**
     * copy() keeps edits off the model's own filter object. When filterStates has no value, this
     * starts as null, so the observer skips it and Accept only dismisses.
     */
    val localFilterState by lazy {
        MutableLiveData<FilterState>(model.filterStates.value?.copy())
    }

    /**
     * Stay empty until the zipped Single succeeds.
     */
    var authors= listOf<String?>()
    var types= listOf<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        (activity as? MainActivity)?.fragmentVisitor?.visitContentFilterFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =  inflateLayout(-1549816154221519L, inflater, R.layout.fragment_content_filter, container, false)

    override fun onDestroyView() {
         super.onDestroyView()
    }
    override fun onDismiss(dialog: DialogInterface) {
         super.onDismiss(dialog)
    }
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The filter options are stored on the fragment while the current filter is passed on
        applySchedulersSingle(
            Single.zip(model.filterStates.firstOrError(), model.repository.filterOptions()) { filter: FilterState, options: Pair<List<String?>, List<String?>> ->
                this@ContentFilterFragment.authors=options.first
                // The zip lambda stores the options as a side effect and passes the filter through
                // unchanged.
                this@ContentFilterFragment.types=options.second
                filter
            }
        ).l(view).subscribeSingleAndTrace(onError = {}, onSuccess = {
            view.findViewById<Spinner>(R.id.spinnerAuthor).apply {
                // Null options get a label instead of being dropped, so spinner positions still
                // match the authors list. For example, [null, "A"] shows as [label, "A"], and
                // position 0 still means authors[0].
                adapter=ArrayAdapter(requireContext(), R.layout.li_spinner, authors.map { it ?: StringDecoder.decode(-1550095327095759L) })
            }
            view.findViewById<ReselectableSpinner>(R.id.spinnerAuthor).setOnItemSelectedListener(AuthorSpinnerListener(this@ContentFilterFragment))
            view.findViewById<Spinner>(R.id.spinnerType).apply {
                adapter=ArrayAdapter(requireContext(), R.layout.li_spinner, types.map { it ?: StringDecoder.decode(-1550099622063055L)})
            }
            view.findViewById<ReselectableSpinner>(R.id.spinnerType).setOnItemSelectedListener(TypeSpinnerListener(this@ContentFilterFragment))
        })
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView.
        localFilterState.observe(viewLifecycleOwner) {it?.let {
            view.findViewById<TextView>(R.id.tvAuthor).setText(it.author)
            view.findViewById<TextView>(R.id.tvType).setText(it.type)
        }}
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.btnAccept).setOnClickListener{
            // Dismisses even when there is no local filter to send.
            localFilterState.value?.also { filter ->
                model.onSetFilter(filter)
            }
            dismiss()
        }

        // Tapping anywhere on the row opens the spinner's dropdown.
        view.findViewById<LinearLayout>(R.id.llAuthor).setOnClickListener {
            view.findViewById<Spinner>(R.id.spinnerAuthor).performClick()
        }
        view.findViewById<LinearLayout>(R.id.llType).setOnClickListener {
            view.findViewById<Spinner>(R.id.spinnerType).performClick()
        }

        // The filter is cleared before getContentList runs, so the reload uses the cleared filter.
        // Any unsaved local edits are discarded.
        view.findViewById<TextView>(R.id.tvClearSort).setOnClickListener {
            model.onClearFilter()
            model.getContentList()
            dismiss()
        }
    }

    companion object{
        const val defaultIndex=0
    }
}
