/*
 * Shows the task's locations or geo-point categories as a tree that the user can filter with
 * search text, and routes the selected geo point to the poll, map and card screens. onCreate
 * injects the factory, builds the view model and picks the tree kind from the task. onViewInit
 * mounts a NotifiedTreeView over the view model's treeNode and loads points into it, and
 * onViewCreated wires the buttons and the search field. The view model's stateLiveData holds the
 * shared selection: a GeoPointUI enables the poll and info buttons, and any other value disables
 * them. skipSearch is raised before each navigation and cleared by the next onChange, so the
 * search text restored on return neither rebuilds the tree nor clears the selection.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.navigation.fragment.NavHostFragment

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.extensions.applyCompletableSchedulers
import com.quadatro.orgovik.system.extensions.applyFlowableSchedulers
import com.quadatro.core.system.extensions.hide
import com.quadatro.orgovik.system.extensions.logDebug
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.core.system.extensions.setupEditText
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.domain.markGeoCategoryTree
import com.quadatro.orgovik.features.locations.domain.markLocationTree
import com.quadatro.orgovik.features.locations.domain.removeRecurs
import com.quadatro.orgovik.features.locations.presentation.view.adapters.LocationsTreeAdapter
import com.quadatro.orgovik.features.locations.presentation.viewmodel.GeoTreeViewModel
import com.quadatro.orgovik.features.locations.presentation.viewmodel.TreeViewModelFactory
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapPoints
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateEnable
import com.quadatro.orgovik.system.extensions.subscribeCompletable
import com.quadatro.orgovik.system.extensions.subscribeFlowable
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_geo_tree.*
import java.util.LinkedHashSet

class GeoTreeFragment : BaseFragment() {

    /**
     * Created in onViewInit. Callbacks reach it through ?. so they do nothing while it is null.
     */
    private var treeWidget: NotifiedTreeView? = null

    // Set before navigating away so the search text restored on return does not reset the tree
    private var skipSearch = false

    /**
     * Filled by the component's visitGeoTreeFragment in onCreate, which must run before the
     * ViewModelProvider call reads it.
     */
    @Inject
    lateinit var viewModelFactory: TreeViewModelFactory
    lateinit var viewModel: GeoTreeViewModel

    override fun getLayoutId() = R.layout.fragment_geo_tree

    /**
     * Its task feeds the view model, the download and every navigation direction built here.
     */
    val navArgs: LocationsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Poll and info start disabled at half alpha until the stateLiveData observer sees a
        // GeoPointUI.
        val buttonToPoll = view.findViewById<ConstraintLayout>(R.id.buttonToPollFragment)
        buttonToPoll.isEnabled = false
        buttonToPoll.alpha = 0.5f

        val buttonToInfo = requireView().findViewById<ConstraintLayout>(R.id.buttonToInfo)
        buttonToInfo.isEnabled = false
        buttonToInfo.alpha = 0.5f

        // Navigates only when the current selection is a GeoPointUI; otherwise the click does
        // nothing.
        view.findViewById<ConstraintLayout>(R.id.buttonToPollFragment).setDebouncedClickListener {
            val point = viewModel.stateLiveData.value as? GeoPointUI
            point?.let {
                skipSearch = true
                val action = GeoTreeToGeoPollDirections(navArgs.task, point)
                findNavController().navigate(action)
            }
        }

        // Unlike poll and info, the map opens without a selection: it gets all of viewModel.points
        // and the selected id, or null when nothing is selected.
        view.findViewById<ConstraintLayout>(R.id.buttonToMap).setDebouncedClickListener {
            skipSearch = true
            val action: NavDirections = ToGeoPointMapAction(
                GeoMapPoints(viewModel.points, (viewModel.stateLiveData.value as? GeoPointUI)?.id),
                navArgs.task
            )
            findNavController().navigate(action)
        }

        view.findViewById<ConstraintLayout>(R.id.buttonToInfo).setDebouncedClickListener {
            // Copies the UI fields into a GeoPoint and opens the geoCardScope graph with no nav
            // options or extras; pictures go in as a new mutable list.
            val ui = viewModel.stateLiveData.value as? GeoPointUI ?: return@setDebouncedClickListener
            NavHostFragment.findNavController(this@GeoTreeFragment).navigate(
                R.id.geoCardScope,
                bundleOf(
                    strings.StringDecoder.decode(-1807187774467023L) to GeoPoint(
                        ui.id, ui.locationId, ui.geoCategoryIdSet, ui.type,
                        ui.name, ui.owner, ui.format, ui.volume, ui.description,
                        ui.indoor, ui.point, ui.pictures?.toMutableList()
                    )
                ),
                null,
                null
            )
        }

        // Bound to viewLifecycleOwner, so the button updates stop when the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it is GeoPointUI) {
                view.findViewById<ConstraintLayout>(R.id.buttonToPollFragment).also { button ->
                    button.isEnabled = true
                    button.alpha = 1f
                }
                view.findViewById<ConstraintLayout>(R.id.buttonToInfo).also { button ->
                    button.isEnabled = true
                    button.alpha = 1f
                }
            } else {
                view.findViewById<ConstraintLayout>(R.id.buttonToPollFragment).also { button ->
                    button.isEnabled = false
                    button.alpha = 0.5f
                }
                view.findViewById<ConstraintLayout>(R.id.buttonToInfo).also { button ->
                    button.isEnabled = false
                    button.alpha = 0.5f
                }
            }
        }

        // onChangeValidatorInput rebuilds the tree from the text, while onChange clears the
        // selection and refreshes the widget.
        view.findViewById<TextInputEditText>(R.id.etSearch).setupEditText(isRequired = true,
            onChangeValidatorInput = { searchText ->
                if (skipSearch) {
                    return@setupEditText
                }

                if (searchText.isNotEmpty()) {
                    // The children are copied with toList before removal so the loop does not
                    // change the collection it is iterating.
                    viewModel.treeNode.children.toList().forEach { viewModel.treeNode.removeChild(it) }
                    val searchParts = searchText.split(strings.StringDecoder.decode(-1802845562530767L)).toMutableList()
                    // Parts that match LocationPredicate.GEO_TREE_FILTER are dropped before any
                    // matching.
                    searchParts.removeIf(LocationPredicate.GEO_TREE_FILTER)
                    // Collects the ids that removeRecurs reports across all parts, in insertion
                    // order, for the tree builder.
                    val matchedIds = LinkedHashSet<Long>()
                    // loaded is set in onCreate and decides whether treeData is cast as a category
                    // tree or a location tree; treeData must already be set.
                    if (viewModel.loaded) {
                        // removeRecurs runs on copy() rather than on treeData itself, which later
                        // searches and the empty-text branch rebuild from.
                        val tree = (viewModel.treeData!! as GeoCategoriesTreeObj).copy()
                        for (searchPart in searchParts) {
                            // Each part is applied in turn to the same tree. The match is a
                            // case-insensitive contains: part "park" matches name "Central Park",
                            // and a null name never matches.
                            removeRecurs(tree, null, matchedIds) { name ->
                                name != null && name.toLowerCase().contains(searchPart.toLowerCase())
                            }
                        }
                        // matchedIds is passed so the builder receives the ids found by the
                        // search.
                        markGeoCategoryTree(viewModel.treeNode, tree, 1, matchedIds)
                    } else {
                        val tree = (viewModel.treeData!! as LocationsTreeObj).copy()
                        for (searchPart in searchParts) {
                            removeRecurs(tree, null, matchedIds) { name ->
                                name != null && name.toLowerCase().contains(searchPart.toLowerCase())
                            }
                        }
                        markLocationTree(viewModel.treeNode, tree, 1, matchedIds)
                    }
                } else {
                    // Empty text rebuilds the whole tree from treeData, with null in place of a
                    // match set.
                    viewModel.treeNode.children.toList().forEach { viewModel.treeNode.removeChild(it) }
                    if (viewModel.loaded) {
                        markGeoCategoryTree(viewModel.treeNode, viewModel.treeData!! as GeoCategoriesTreeObj, 1, null)
                    } else {
                        // Measures markLocationTree and logs the time in debug builds.
                        val start = System.currentTimeMillis()
                        markLocationTree(viewModel.treeNode, viewModel.treeData!! as LocationsTreeObj, 1, null)
                        val end = System.currentTimeMillis()
                        logDebug { strings.StringDecoder.decode(-1793834721143759L) + (start - end) + strings.StringDecoder.decode(-1793942095326159L) }
                    }
                }
            },
            onChange = { it ->
                if (skipSearch) {
                    // This consumes the flag raised before navigation, so only the first change
                    // after returning is skipped.
                    skipSearch = false
                    return@setupEditText
                }

                viewModel.stateLiveData.value = null
                treeWidget?.refreshFlatList()
            })

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject?.let { subject ->
            subject.bindToLifecycle(requireView())
                .subscribeObservable {
                    // Each emission of the grandparent's clickSubject animates the poll button.
                    // The subscription is bound to this view.
                    view.findViewById<ConstraintLayout>(R.id.buttonToPollFragment).animateEnable()
                }
        }
    }

    /** The download button's action (ScreenClickListener reaches it so). */
    companion object {
        /**
         * JvmStatic lets Java callers use it as a static method.
         */
        @JvmStatic
        fun startDownload(fragment: GeoTreeFragment, view: View) = fragment.startDownload(view)
    }

    /**
     * Shows the progress bar in place of the label and icon, then swaps them back in the
     * completion callback.
     */
    private fun startDownload(view: View) {
        requireView().findViewById<ProgressBar>(R.id.pbLoad).also {
            it.show()
        }
        requireView().findViewById<TextView>(R.id.tvDownload).also {
            it.hide()
        }
        requireView().findViewById<ImageView>(R.id.ivDownload).also {
            it.hide()
        }

        // Fetches full points for the task off the main thread. The subscription is tied to the
        // view's lifecycle.
        viewModel.getFullPoints(navArgs.task)
            .applyCompletableSchedulers()
            .bindToLifecycle(requireView())
            .subscribeCompletable {
                requireView().findViewById<ProgressBar>(R.id.pbLoad).also {
                    it.hide()
                }

                requireView().findViewById<TextView>(R.id.tvDownload).also { it.show() }
                requireView().findViewById<ImageView>(R.id.ivDownload).also { it.show() }
            }
    }

    override fun onViewInit(view: View) {
        // Rooted at viewModel.treeNode, the same node the search rebuilds, so refreshFlatList
        // shows each rebuild.
        treeWidget = NotifiedTreeView(
            rootNode = viewModel.treeNode,
            context = requireContext(),
            viewFactory = LocationsTreeAdapter(viewModel.stateLiveData, {}, { isCategory, id ->
                skipSearch = true
                // From a tree row, the card opens for GeoPoint.emptyInstance with either the
                // category id set or the location id filled in, chosen by isCategory.
                NavHostFragment.findNavController(this).navigate(
                    R.id.geoCardScope,
                    bundleOf(
                        strings.StringDecoder.decode(-1840044274281423L) to GeoPoint.emptyInstance.also {
                            if (isCategory) {
                                it.geoCategoryIdSet = setOf(id)
                            } else {
                                it.locationId = id
                            }
                        }
                    ),
                    null,
                    null
                )
            })
        )
        // The widget's view lives inside the layout's tree container.
        linearLayoutTreeContainer.addView(treeWidget?.getOrCreateView())

        view.findViewById<ProgressBar>(R.id.pbWait)?.show()

        // On each emission, the wait spinner is hidden and the tree is refreshed with the newly
        // attached points.
        viewModel.attachGeoPointsToLocations()
            .applyFlowableSchedulers()
            .subscribeFlowable { result ->
                logDebug { strings.StringDecoder.decode(-1801909259660239L) + result }

                view.findViewById<ProgressBar>(R.id.pbWait)?.hide()

                treeWidget?.refreshFlatList()
            }

        // The reference to startDownload(View) serves as the click listener.
        requireView().findViewById<ConstraintLayout>(R.id.buttonDownload).setOnClickListener(this::startDownload)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection only happens when the host is MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).component?.visitGeoTreeFragment(this)
        }

        // Scoped to this fragment's viewModelStore, so the view model and its tree survive view
        // recreation but not the fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(GeoTreeViewModel::class.java)
        viewModel.task = navArgs.task
        initViewOnce = true
        // A null or empty geoPointCategories list gives false, so the location tree is used; any
        // categories switch the tree to categories.
        viewModel.loaded = !navArgs.task.geoPointCategories.isNullOrEmpty()
    }
}
