/*
 * Shows the list of filter properties inside a nested host and opens a property screen when one is
 * picked. onCreate injects the view model factory from the Dismissible two fragment levels up and
 * builds FilterViewModel from it. onViewCreated reads the view model's property source into the
 * adapter, so injection must happen before the view is created. Each of the three buttons gets a
 * listener object built from this fragment and an integer code. Views come from a cache that is
 * filled lazily and emptied in onDestroyView.
 */
package com.quadatro.feature_filter.presentation.filterPropertyList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.ActionClickListener2
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters.FilterListAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import pd.Dismissible
import qd.FilterViewModel
import qd.FilterViewModelFactory
import strings.StringDecoder
import com.quadatro.feature_filter.presentation.component
import com.quadatro.feature_filter.presentation.router

class FilterListFragment : Fragment() {

    /**
     * Must be set by the inject call in onCreate before ViewModelProvider reads it. A lateinit
     * read before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory
    /**
     * Scoped to this fragment by ViewModelProvider(this, ...), so it outlives configuration
     * changes of this fragment and is not shared with sibling fragments.
     */
    lateinit var viewModel: FilterViewModel

    private val viewCache = mutableMapOf<Int, View>()

    private val btnDone: StyledButton
        get() = findCachedViewById(R.id.btnDone) as StyledButton
    private val btnCancel: StyledButton
        get() = findCachedViewById(R.id.btnCancel) as StyledButton
    private val btnClose: ImageView
        get() = findCachedViewById(R.id.btnClose) as ImageView
    private val rvPropertyList: RecyclerView
        get() = findCachedViewById(R.id.rvPropertyList) as RecyclerView

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // The hosting fragment two levels up provides the injector.
        (parentFragment?.parentFragment as? Dismissible)?.component?.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_filter_list, container, false)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // btnDone and btnClose share code 5 but use different listener classes, while btnCancel
        // uses a third class with code 4.
        btnDone.setOnClickListener(ActionClickListener2(this, 5))
        btnCancel.setOnClickListener(ClickActionDispatcher(this, 4))
        btnClose.setOnClickListener(ActionClickListener(this, 5))

        // The adapter calls back with the chosen property's id. The id is passed to the property
        // fragment as a string argument under a decoded key, with no navigation options or extras.
        val adapter = FilterListAdapter(context!!) { propertyId ->
            NavHostFragment.findNavController(this@FilterListFragment).navigate(
                R.id.action_filterListFragment_to_filterPropertyFragment,
                Bundle().apply { putString(StringDecoder.decode(-150206571539407L), propertyId) },
                null,
                null)
        }

        rvPropertyList.layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        rvPropertyList.adapter = adapter

        // Items are set once, after the adapter is attached. The list holds whatever getProperties
        // returns at view creation, and later changes in the source are not observed here.
        adapter.items = viewModel.propertySource.getProperties()
    }

    // Looks a view up once and keeps it until the view is destroyed.
    private fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // On a miss with no fragment view, null is returned and nothing is cached, so the
            // lookup is retried on the next call.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }
}
