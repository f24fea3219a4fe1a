/*
 * Shows a dialog that lists request types under an optional parent category, with a search box and
 * a refresh button. The show method passes the category and the selection callback in through
 * plain properties. onCreate gets dependencies from the activity's visitor, builds the view model
 * and starts its search. onViewCreated feeds the paged flow into the adapter and the search text
 * into the view model's query. Picking a type that has children opens a nested dialog, whose
 * choice is passed up the chain.
 */
package com.quadatro.orgovik.features.requests.presentation.types.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.system.base.baseAdapter.DiffableListAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.core.system.extensions.watchText
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem
import com.quadatro.orgovik.features.requests.presentation.types.view.delegates.requestTypeDelegate
import com.quadatro.orgovik.features.requests.presentation.types.viewmodel.RequestTypesViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import requests.RequestsViewModelFactory

class RequestTypesDialog : DialogFragment() {

    companion object {
        /**
         * The arguments are fields, not a Bundle, so they are null again if the system recreates
         * the fragment.
         */
        fun show(
            fragmentManager: FragmentManager,
            categoryItem: RequestCategoryItem?,
            onSelected: (RequestCategoryItem) -> Unit
        ) {
            val bottomSheet = RequestTypesDialog()
            bottomSheet.isCancelable = true
            bottomSheet.categoryItem = categoryItem
            bottomSheet.onSelected = onSelected
            bottomSheet.show(
                fragmentManager,
                RequestTypesDialog::class.java.name
            )
        }
    }

    // Optional args
    var categoryItem: RequestCategoryItem? = null
    /**
     * When this is null, a choice is dropped, but the dialog still closes.
     */
    var onSelected: ((RequestCategoryItem) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory
    lateinit var viewModel: RequestTypesViewModel
    private val cachedViews = mutableMapOf<Int, View>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).visitor?.visitRequestTypesDialog(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RequestTypesViewModel::class.java)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
        viewModel.selectedCategory = categoryItem?.requestCategory
        viewModel.observeSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_request_types, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache stops findCachedViewById from returning views of the destroyed
        // hierarchy once a new view is created.
        cachedViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val delegates = listOf(requestTypeDelegate(
            onClick = { item ->

                viewModel.checkHasChilds(item) { result ->
                    if (result) {
                        // A type with children opens another dialog in this dialog's
                        // childFragmentManager. Its choice is forwarded to this dialog's
                        // onSelected, and then this dialog is dismissed, so nested levels close
                        // one after another.
                        RequestTypesDialog.show(childFragmentManager, item) { selected ->
                            onSelected?.invoke(selected)
                            dismiss()
                        }
                    } else {
                        onSelected?.invoke(item)
                        dismiss()
                    }
                }


            }
        ))

        val rvAdapter = DiffableListAdapter(delegates)
        (findCachedViewById(R.id.rvReqyestTypes) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = rvAdapter
        }

        val scope = view.viewCoroutineScope()
        scope.launch {

            viewModel.pagedListFlow.collectAndTrace(
                onNext = { pagingData ->
                    rvAdapter.submitList(pagingData)
                }
            )
        }
        // Copying to a local lets the non-null smart cast hold. Without a category, the layout's
        // title text stays as it is.
        val cItem = categoryItem
        if (cItem != null)
            (findCachedViewById(R.id.title) as TextView).setText(cItem.requestCategory.title)
        (findCachedViewById(R.id.etSearch) as TextInputEditText).watchText(
            scope,
            true,
            block = {
                viewModel.searchQuery.value = it
            }
        )
        (findCachedViewById(R.id.buttonSync) as ImageButton).setOnClickListener {
            // Repeats the observeSearch call made in onCreate.
            viewModel.observeSearch()
        }
    }

    // Looks a view up in the fragment's view once and keeps it until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        val cached = cachedViews[id]
        if (cached != null) return cached
        // If there is no view yet or the id is not found, it returns null and caches nothing, so a
        // later call looks the view up again.
        val found = view?.findViewById<View>(id) ?: return null
        cachedViews[id] = found
        return found
    }
}
