/*
 * Shows a task's locations as an expandable tree and sends the user from a selected house or flat
 * to the poll, delivery, summary table or map screens. onViewCreated loads the task and its
 * locations tree, prunes the tree by the search terms in viewModel.title, and rebuilds TreeNode
 * objects through computeNodeState. Expansion state carries over through viewModel.subscription.
 * The selection is read from the shared reportData LiveData, which onCreate clears and which
 * doToPollClick and the map button fill with task, address and mode fields before navigating.
 * showGridPopup shows a house's flats in a bottom sheet, and a flat tap there records its position
 * and goes back into doToPollClick.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.User
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.core.system.extensions.toFlow
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.core.system.extensions.watchText
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.adapters.LocationTreeAdapter
import com.quadatro.orgovik.features.locations.presentation.view.adapters.flaGridDelegate
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilter
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelFactory
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateTint
import com.quadatro.orgovik.features.polls.data.PollColors
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.bindTo
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.observeAndTrace
import com.quadatro.orgovik.system.extensions.observeResult
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import app.config.AppConfig
import io.reactivex.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import traversal.ViewTraverser
import app.tree.TreeNode
import app.tree.TreeView

/**
 * Most state lives on the instance, but reportData and instance sit in the companion object. Every
 * LocationsFragment shares them, and onCreate and onDestroy reset them.
 */
class LocationsFragment : Fragment() {
    /**
     * Assigned in onCreate from viewModelFactory. Until then any access throws, because the
     * property is lateinit.
     */
    lateinit var viewModel: LocationsViewModel
    @Inject
    lateinit var viewModelFactory: LocationsViewModelFactory
    /**
     * Built in the load callback of onViewCreated around the root TreeNode. It stays null until
     * the task and tree have loaded.
     */
    var treeView: TreeView? = null
    /**
     * Set from the loaded task. Several paths read it with task!!, so they throw if they run
     * before loading finishes.
     */
    var task: FullTask? = null
    /**
     * Copied from the loaded task. It picks the card-style poll destination over the full poll
     * destination in doToPollClick.
     */
    private var oneQuestionPerPage: Boolean = false
    /**
     * Keeps the full unpruned tree from the load. doToPollClick and showGridPopup flatten it to
     * look up a house and its ancestors by id.
     */
    var locationsTree: LocationsTreeObj? = null
    private val navArgs by navArgs<LocationsFragmentArgs2>()

    /**
     * Set once here from StringDecoder and never reassigned. It is only copied into the report
     * data before navigating to a poll or delivery screen.
     */
    private var uikNumber: String = strings.StringDecoder.decode(-1793954980228047L)
    /**
     * Starts true, so a non-readonly poll click is blocked with a warning until
     * viewModel.taskWarning emits a value and onViewCreated stores it here.
     */
    var canShowWarning = true

    companion object {
        /**
         * Holds the current selection for the poll and map buttons. Being in the companion, it
         * outlives any single fragment, so onCreate sets it to null to drop a selection left by an
         * earlier screen.
         */
        val reportData = MutableLiveData<ReportTableDto?>()

        /** The screen while it exists (created, not yet destroyed); the mode menu's dismiss reads it. */
        @JvmField
        var instance: LocationsFragment? = null

        /** The filter popup's item, as the popup's own listener applies it. */
        @JvmStatic
        fun onMenuItemClicked(fragment: LocationsFragment, item: MenuItem) = fragment.applyFilterItem(item)

        /** The flats filter popup under the anchor. */
        @JvmStatic
        fun showFilterPopup(fragment: LocationsFragment, view: View) = fragment.showFilterPopup(view)
    }

    /**
     * One entry of the filter popup: 1-4 set the filter, 5 opens the members screen and takes the
     * users picked there as a PASSED_BY_ME filter.
     */
    fun applyFilterItem(item: MenuItem) {
        if (item.itemId == 5) {
            // The result listener is registered before navigating so that the user list returned
            // to the locationsFragment destination reaches setFilter. Any item id outside 1-5 is
            // ignored.
            observeResult<List<User>>(R.id.locationsFragment, strings.StringDecoder.decode(-1799667286731727L)) { users ->
                viewModel.setFilter(FlatFilter(FlatFilterType.PASSED_BY_ME, users))
            }
            findNavController().navigate(
                R.id.requestMembersFragment,
                bundleOf(strings.StringDecoder.decode(-1799787545816015L) to strings.StringDecoder.decode(-1799869150194639L)),
                null,
                null,
            )
        } else when (item.itemId) {
            1 -> viewModel.setFilter(FlatFilter(FlatFilterType.ALL, null))
            2 -> viewModel.setFilter(FlatFilter(FlatFilterType.AVAILABLE_FOR_ME, null))
            3 -> viewModel.setFilter(FlatFilter(FlatFilterType.NOT_PASSED, null))
            4 -> viewModel.setFilter(FlatFilter(FlatFilterType.PASSED_BY_ME, null))
        }
    }

    /** Shows the point in the device's map application (the locations list has no map of its own). */
    fun moveToLocation(latitude: Double, longitude: Double) {
        // geo: URI with latitude first, for example geo:55.75,37.62 for latitude 55.75 and
        // longitude 37.62.
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:$latitude,$longitude"))
        // startActivity is only called when some activity resolves the intent, which avoids
        // ActivityNotFoundException on devices with no app for geo URIs.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    /**
     * Builds the filter popup on top of R.menu.table_state, keeps the highlighted entry in step
     * with viewModel.filterState while it is open, and applies the tapped entry.
     */
    private fun showFilterPopup(anchor: View) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menuInflater.inflate(R.menu.table_state, popup.menu)

        // Header entry with id 0 in group 0, always drawn highlighted and disabled, so it can't be
        // picked as a filter.
        popup.menu.add(0, 0, 0, strings.StringDecoder.decode(-1797614292364239L)).apply {
            isCheckable = false
            isEnabled = false
            title = createColoredTitle(strings.StringDecoder.decode(-1797704486677455L), true)
        }
        // Ids 1-5 must match the ids handled in the click listener, in applyFilterItem and in the
        // highlight loop below.
        popup.menu.add(1, 1, 1, strings.StringDecoder.decode(-1797794680990671L))
        popup.menu.add(1, 2, 2, strings.StringDecoder.decode(-1797811860859855L))
        popup.menu.add(1, 3, 3, strings.StringDecoder.decode(-1797919235042255L))
        popup.menu.add(1, 4, 4, strings.StringDecoder.decode(-1797975069617103L))
        popup.menu.add(1, 5, 5, strings.StringDecoder.decode(-1798043789093839L))

        // The collector's scope is tied to the anchor view and is also cancelled in the dismiss
        // listener, so a closed popup stops recolouring its menu.
        val scope = anchor.viewCoroutineScope()
        scope.launch {
            // Highlights the menu entry of the active filter
            viewModel.filterState.collectAndTrace { filter ->
                val selectedId = when (filter.type) {
                    FlatFilterType.ALL -> 1
                    FlatFilterType.AVAILABLE_FOR_ME -> 2
                    FlatFilterType.NOT_PASSED -> 3
                    FlatFilterType.PASSED_BY_ME -> 4
                    else -> 5
                }
                // Every titled entry is rebuilt on each emission, so the old highlight is cleared
                // when a new one is set. Ids missing from the menu are skipped.
                for (id in 1..5) {
                    val menuItem = popup.menu.findItem(id) ?: continue
                    menuItem.title = createColoredTitle(menuItem.title.toString(), id == selectedId)
                }
            }
        }

        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == 5) {
                // Same flow as applyFilterItem: the listener for the members screen's user list is
                // registered first, then the navigation happens.
                observeResult<List<User>>(
                    R.id.locationsFragment,
                    strings.StringDecoder.decode(-1799667286731727L)
                ) { users ->
                    viewModel.setFilter(FlatFilter(FlatFilterType.PASSED_BY_ME, users))
                }
                findNavController().navigate(
                    R.id.requestMembersFragment,
                    bundleOf(strings.StringDecoder.decode(-1799787545816015L) to strings.StringDecoder.decode(-1799869150194639L)),
                    null,
                    null,
                )
            } else {
                when (item.itemId) {
                    1 -> viewModel.setFilter(FlatFilter(FlatFilterType.ALL, null))
                    2 -> viewModel.setFilter(FlatFilter(FlatFilterType.AVAILABLE_FOR_ME, null))
                    3 -> viewModel.setFilter(FlatFilter(FlatFilterType.NOT_PASSED, null))
                    4 -> viewModel.setFilter(FlatFilter(FlatFilterType.PASSED_BY_ME, null))
                }
                item.apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                    actionView = View(context)
                    setOnActionExpandListener(ActionExpandListenerNoop())
                }
            }
            // Returning false reports the click as not consumed.
            false
        }
        // Without this cancel, the filterState collector would keep running after the popup
        // closes, for as long as the anchor's scope lives.
        popup.setOnDismissListener { scope.cancel() }

        popup.show()
    }

    /**
     * Main route from the poll buttons and from flat taps in the grid. It checks the warning flag
     * and the selection, fills the shared ReportTableDto with address parts, and navigates to the
     * right poll, delivery or summary destination.
     */
    private fun doToPollClick(readonly: Boolean) {
        // Readonly opens skip this check. While canShowWarning is true, a non-readonly open only
        // shows an attention message.
        if (canShowWarning && !readonly) {
            showSneakOnFragment(
                message = strings.StringDecoder.decode(-1795471103683535L),
                duration = 2000,
                sneakType = SneakType.ATTENTION
            )
            return
        }
        // With no view, for example after onDestroyView, the click does nothing.
        val ll = view?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer) ?: return

        // Stops in-flight scrolling in every nested RecyclerView before leaving the screen.
        ll.traverseRecyclers { it.stopScroll() }

        // Except for delivering tasks, a flat must be selected. Example: a polling task whose
        // reportData has a houseId but a null flatId stops here with a message.
        if (task?.type != TaskType.DELIVERING_TASK && reportData.value?.flatId == null) {
            showSneakOnFragment(
                message = strings.StringDecoder.decode(-1795703031917519L),
                duration = 2000,
                sneakType = SneakType.SUCCESS
            )
            return
        }

        reportData.value?.also { dto ->
            if (dto.flatId != null) {
                // Flattens the whole tree into parentList, finds the selected house by
                // dto.houseId, and gathers its ancestors into parentsOfSelectedHouse.
                val parentList = mutableListOf<Location>()
                locationsTree?.let { it.traverse(null, parentList) }
                val parentsOfSelectedHouse = mutableListOf<Location>()
                val selectedHouse = parentList.find { it.id == dto.houseId }

                selectedHouse?.let {
                    it.traverseParents(parentList, parentsOfSelectedHouse)
                }

                dto.apply {
                    taskId = viewModel.taskId
                    task = this@LocationsFragment.task!!
                    // Each address part takes the title of the first ancestor of the matching
                    // Location.Type. When there is no such ancestor, or no house was found, a
                    // StringDecoder fallback is used instead.
                    municipality = parentsOfSelectedHouse
                        .find { it.type == Location.Type.MUNICIPALITY }?.title ?: strings.StringDecoder.decode(-1795874830609359L)
                    township = parentsOfSelectedHouse
                        .find { it.type == Location.Type.TOWN }?.title ?: strings.StringDecoder.decode(-1795879125576655L)
                    street = parentsOfSelectedHouse
                        .find { it.type == Location.Type.STREET }?.title ?: strings.StringDecoder.decode(-1795883420543951L)
                    house = selectedHouse?.title ?: strings.StringDecoder.decode(-1795887715511247L)
                    this.uikNumber = this@LocationsFragment.uikNumber
                    region = parentsOfSelectedHouse
                        .find { it.type == Location.Type.REGION }?.title ?: strings.StringDecoder.decode(-1795892010478543L)
                    // Lets the poll screen know whether the flat was opened in readonly mode.
                    this.readonlyMode = readonly
                }

                (activity as MainActivity).prepareNavigation()

                // When the poll screen sends back a Boolean result under this key, the flat grid
                // for the same house opens again. The listener is registered before navigating so
                // that result isn't missed.
                observeResult<Boolean>(
                    R.id.locationsFragment,
                    strings.StringDecoder.decode(-1796184068254671L)
                ) {
                    selectedHouse?.let { house -> showGridPopup(house.id, null) }
                }
                // The currentDestination checks keep a repeated click from pushing the same
                // destination twice.
                if (oneQuestionPerPage) {
                    if (findNavController().currentDestination?.id != R.id.flatPollCardFragment) {
                        findNavController().navigate(
                            LocationsToFlatPollCardDirections(dto, task!!)
                        )
                    }
                } else {
                    if (findNavController().currentDestination?.id != R.id.flatPollFragment) {
                        findNavController().navigate(
                            LocationsToFlatPollDirections(dto, task!!)
                        )
                    }
                }

            } else reportData.value?.locationsTreeObj?.let { treeObj ->
                (activity as MainActivity).prepareNavigation()
                // With no flat selected, a delivering task with a HOUSE selected goes to the
                // delivery screen, with the address built as above. Here the house title comes
                // from treeObj rather than the found house.
                if (task?.type == TaskType.DELIVERING_TASK && treeObj.type == Location.Type.HOUSE) {
                    val parentListDelivery = mutableListOf<Location>()
                    locationsTree?.let { it.traverse(null, parentListDelivery) }
                    val parentsOfSelectedHouseD = mutableListOf<Location>()
                    val selectedHouseD = parentListDelivery.find { it.id == dto.houseId }

                    selectedHouseD?.let {
                        it.traverseParents(parentListDelivery, parentsOfSelectedHouseD)
                    }
                    dto.apply {
                        taskId = viewModel.taskId
                        task = this@LocationsFragment.task!!
                        municipality = parentsOfSelectedHouseD
                            .find { it.type == Location.Type.MUNICIPALITY }?.title ?: strings.StringDecoder.decode(-1796617859951567L)
                        township = parentsOfSelectedHouseD
                            .find { it.type == Location.Type.TOWN }?.title ?: strings.StringDecoder.decode(-1796622154918863L)
                        street = parentsOfSelectedHouseD
                            .find { it.type == Location.Type.STREET }?.title ?: strings.StringDecoder.decode(-1796626449886159L)
                        house = treeObj.title ?: strings.StringDecoder.decode(-1796630744853455L)
                        this.uikNumber = this@LocationsFragment.uikNumber
                        region = parentsOfSelectedHouseD
                            .find { it.type == Location.Type.REGION }?.title ?: strings.StringDecoder.decode(-1796635039820751L)
                    }
                    if (findNavController().currentDestination?.id != R.id.flatDeliveryFragment) {
                        findNavController().navigate(
                            LocationsToFlatDeliveryDirections(dto, task!!)
                        )
                    }

                    // Returns so that the summary-table navigation below is skipped for delivery.
                    return
                }

                // Any other selected location opens the summary table for that subtree, with the
                // street taken from reportData.
                if (findNavController().currentDestination?.id != R.id.summaryTableFragment) {
                    findNavController().navigate(
                        LocationsToSummaryTableDirections(
                            treeObj,
                            task!!,
                            reportData.value?.street,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Wraps the whole title in one colour span. INCLUSIVE_INCLUSIVE makes the span cover the text
     * from its first character to its last.
     */
    fun createColoredTitle(title: String, highlight: Boolean): CharSequence {
        // Accent marks the active filter and primary text marks the rest.
        val text = SpannableStringBuilder()
            .append(title, ForegroundColorSpan(requireContext()
                .getColor(if (highlight) R.color.accent else R.color.primary_text)
            ), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return text
    }

    /**
     * Builds the TreeView nodes for treeObj under parentNode, recursing down the location
     * hierarchy. lastExpandedNode is the node that stood for parentNode's object in the previous
     * build, and its children's expanded flags are copied over so a rebuild keeps what the user
     * had opened.
     */
    fun computeNodeState(
        parentNode: TreeNode,
        lastExpandedNode: TreeNode?,
        treeObj: LocationsTreeObj,
        depth: Int,
        isFilterTapped: Boolean,
    ) {
        when (treeObj.type) {
            // A house becomes two nodes holding the same data: a container with index 98 and a
            // child with index 99. These are the two values passed to LocationTreeAdapter in
            // onViewCreated.
            Location.Type.HOUSE -> {
                val normalContainerNode = TreeNode(treeObj)
                val pLNode = TreeNode(treeObj).apply { index = 99 }
                normalContainerNode.apply { index = 98 }.addChild(pLNode)
                parentNode.addChild(normalContainerNode)
                parentNode.expanded = lastExpandedNode?.expanded ?: parentNode.expanded
                // The house container keeps its old expanded flag, found among the previous
                // parent's children by equal data. If none is found, it keeps its default.
                normalContainerNode.expanded = lastExpandedNode?.children?.find {
                    it.data == treeObj
                }?.expanded ?: normalContainerNode.expanded
            }

            else -> {
                val node = TreeNode(treeObj)
                // Each child is built with the previous node for this treeObj as its
                // lastExpandedNode, so restored state follows the same path down the tree.
                treeObj.data?.orderedForTree()?.forEach {
                    computeNodeState(
                        node,
                        lastExpandedNode?.children?.find { child -> child.data == treeObj },
                        it,
                        depth + 1,
                        isFilterTapped
                    )
                }
                // index records the depth. The first call passes 1, so the top object gets 1, its
                // children 2, and so on.
                node.index = depth

                // A node is skipped when a sibling with equal data is already attached, so a
                // duplicate object in the data doesn't show twice.
                if (parentNode.children?.find { it.data == node.data } == null)
                    parentNode.addChild(node)

                // Every level except STREET opens by default. A street opens only when
                // isFilterTapped is true, and the calls shown here pass false.
                if (treeObj.type != Location.Type.STREET)
                    node.expanded = true

                if (treeObj.type == Location.Type.STREET && isFilterTapped)
                    node.expanded = true

                parentNode.expanded = lastExpandedNode?.expanded ?: parentNode.expanded
            }
        }
    }

    // Drops every branch whose titles do not pass validate; returns true when node was removed from parent
    fun removeRecurs(
        node: LocationsTreeObj,
        parent: LocationsTreeObj?,
        validate: (String?) -> Boolean
    ): Boolean {
        // Leaf case: a leaf that fails validate is removed from its parent's list by id, and the
        // parent gets a new list of child copies. A leaf that passes stays.
        if (node.data.isNullOrEmpty()) {
            if (!validate(node.title)) {
                parent?.data =
                    parent?.data?.map { it.copy() }?.toMutableList()?.also { list ->
                        list.removeAll { it.id == node.id }
                    }
                return true
            }
            return false
        }
        // A node whose own title passes keeps all its children unchecked. Only when it fails are
        // its children filtered recursively. Example with the term "lenina": a street titled
        // "Lenina st" keeps every house, while under a non-matching street only houses whose
        // titles contain the term survive.
        if (!validate(node.title))
            node.data = node.data!!.map { it.copy() }.toMutableList().also {
                it.removeAll { child -> removeRecurs(child, node, validate) }
            }

        // A branch left with no children after filtering is dropped from its parent as well. A
        // branch whose title passed still has its original non-empty list, so it returns false
        // here.
        if (node.data.isNullOrEmpty()) {
            parent?.data =
                parent?.data?.map { it.copy() }?.toMutableList()?.also { list ->
                    list.removeAll { it.id == node.id }
                }
            return true
        }
        return false
    }

    /**
     * Opens the bottom-sheet flat grid for houseId. It returns without showing anything when the
     * tree isn't loaded or no status column can be found. selectedPosition, when given, is
     * scrolled to after each list update.
     */
    fun showGridPopup(houseId: Long, selectedPosition: Int?) {
        val tree = locationsTree ?: return
        val currentTask = task!!
        val onFlatClick = { flat: FlatUI, position: Int ->
            viewModel.selectedFlatPosition = FlatGridPosition(houseId, position)
            var readonly = false
            flat.contactedBy?.let { contactedBy ->
                val user = viewModel.currentUser.replayCache.firstOrNull()
                // A flat contacted by someone else, or by anyone while the current user is
                // unknown, opens readonly. A flat with no contactedBy opens editable.
                readonly = !(user != null && contactedBy == user.userId)
            }
            doToPollClick(readonly)
        }
        val context = requireContext()
        val flats = viewModel.getFlats(houseId)
        val uiMode = viewModel.uiModeState.value

        // The status column is the one tagged STATUS, or else the first column whose selections
        // contain a StringDecoder value. Without either, no grid is shown.
        val statusColumn = currentTask.apartmentColumns
            ?.find { it.tag == ColumnStructure.Tags.STATUS }
            ?: currentTask.apartmentColumns
                ?.find { it.availableSelection?.contains(strings.StringDecoder.decode(-1804636563893199L)) == true }
            ?: return

        // Prefer the column whose name contains every result keyword
        val resultColumn = currentTask.apartmentColumns
            ?.find { column -> AppConfig.labels.all { column.name.contains(it) } }
            ?: currentTask.apartmentColumns
                ?.find { it.tag == ColumnStructure.Tags.STATUS }
            ?: currentTask.apartmentColumns
                ?.find { it.availableSelection?.contains(strings.StringDecoder.decode(-1804752528010191L)) == true }
            ?: return

        val dialog = BottomSheetDialog(context)
        var houseLocation: Location? = null
        var parentLocation: Location? = null
        val adapter = SectionedDiffAdapter(
            listOf(
                flaGridDelegate(uiMode, statusColumn, resultColumn) { flat, position ->
                    dialog.dismiss()
                    onFlatClick(flat, position)
                }
            )
        )
        dialog.setContentView(R.layout.layout_flat_grid)
        val legend = dialog.findViewById<LinearLayout>(R.id.llLegend)!!
        // In SHOW_FLAT_STATUS mode the legend gets one entry per status selection, coloured
        // through PollColors with primary_text as the fallback, and then one light grey entry.
        // Other modes show a fixed red entry and a light grey entry.
        if (uiMode == LocationsViewModelUIMode.SHOW_FLAT_STATUS) {
            for (selection in statusColumn.availableSelection ?: emptyList()) {
                val item = dialog.layoutInflater.inflate(R.layout.item_flatgrid_legend, legend, false)
                item.findViewById<TextView>(R.id.tvLegendTitle).text = selection.toString()
                item.findViewById<View>(R.id.ivLegendIcon).backgroundTintList = ColorStateList.valueOf(
                    context.getColor(PollColors.getColorRes(statusColumn, selection, R.color.primary_text))
                )
                legend.addView(item)
            }
            val item = dialog.layoutInflater.inflate(R.layout.item_flatgrid_legend, legend, false)
            item.findViewById<TextView>(R.id.tvLegendTitle).text = strings.StringDecoder.decode(-1804868492127183L)
            item.findViewById<View>(R.id.ivLegendIcon).backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.light_grey))
            legend.addView(item)
        } else {
            val item = dialog.layoutInflater.inflate(R.layout.item_flatgrid_legend, legend, false)
            item.findViewById<TextView>(R.id.tvLegendTitle).text = strings.StringDecoder.decode(-1805001636113359L)
            item.findViewById<View>(R.id.ivLegendIcon).backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.pallete_red))
            legend.addView(item)
            val item1 = dialog.layoutInflater.inflate(R.layout.item_flatgrid_legend, legend, false)
            item1.findViewById<TextView>(R.id.tvLegendTitle).text = strings.StringDecoder.decode(-1805177729772495L)
            item1.findViewById<View>(R.id.ivLegendIcon).backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.light_grey))
            legend.addView(item1)
        }
        val recycler = dialog.findViewById<RecyclerView>(R.id.rvFlatGrid)!!
        // Six flats per row.
        recycler.layoutManager = GridLayoutManager(context, 6)
        recycler.adapter = adapter
        recycler.clipToPadding = false
        // Opens fully expanded, and skipCollapsed makes a dismiss drag close the sheet instead of
        // stopping at the collapsed height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        // Keeps the grid between the title and the legend
        legend.doOnLayout {
            val constraints = ConstraintSet()
            constraints.clone(dialog.findViewById<ConstraintLayout>(R.id.content))
            val titleHeight = dialog.findViewById<TextView>(R.id.tvTitle)!!.height
            // Example: with a 32dp offset and a 60px title, the grid's top margin is dpToPx(32) +
            // 60 and its bottom margin is the measured legend height. This runs only after the
            // legend is laid out so that both heights are known.
            constraints.setMargin(R.id.rvFlatGrid, ConstraintSet.TOP, context.dpToPx(32) + titleHeight)
            constraints.setMargin(R.id.rvFlatGrid, ConstraintSet.BOTTOM, legend.height)
            constraints.applyTo(dialog.findViewById<ConstraintLayout>(R.id.content))
        }
        val scope = recycler.viewCoroutineScope()
        // Each emission of the flats flow replaces the adapter items and scrolls to
        // selectedPosition again, if one was given.
        scope.launch {
            flats.collectAndTrace { list ->
                adapter.items = list
                selectedPosition?.let { dialog.findViewById<RecyclerView>(R.id.rvFlatGrid)?.scrollToPosition(it) }
            }
        }
        // The tree is flattened off the main thread to find the house title for the sheet header.
        // The header is then set on the main thread.
        scope.launch(Dispatchers.IO) {
            val locations = ArrayList<Location>()
            tree.traverse(null, locations)
            houseLocation = locations.find { it.id == houseId }
            val parents = ArrayList<Location>()
            houseLocation?.traverseParents(locations, parents)
            parentLocation = parents.find { it.type == Location.Type.STREET }
            withContext(Dispatchers.Main) {
                dialog.findViewById<TextView>(R.id.tvTitle)?.text = houseLocation?.title
            }
        }
        dialog.show()
    }

    /**
     * The cast makes this throw ClassCastException on a receiver that isn't a ViewGroup. The
     * callers here pass the tree container LinearLayout.
     */
    fun View.traverseRecyclers(action: (RecyclerView) -> Unit) {
        ViewTraverser { child -> if (child is RecyclerView) action(child) }.traverse(this as ViewGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_locations, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty root that the TreeView is built around. It becomes viewModel.subscription after
        // the build, so the next build can restore expansion from it.
        val root = TreeNode.empty()
        view.findViewById<ProgressBar>(R.id.pbWait).show2()
        val taskId = navArgs.locationId
        // Loads the task, then its locations tree, as one Single. The subscription is bound to the
        // view's lifecycle, and the callback gets a pair of task and tree.
        viewModel.repository.getTask(taskId)
            .flatMap { loadedTask -> viewModel.loadLocationsTree(loadedTask, taskId) }
            .applySchedulersSingle()
            .bindToLifecycle(view)
            .subscribeAndTrace({
                it.printStackTrace()
                // An error that arrives after the view is gone is only printed.
                if (getView() == null) return@subscribeAndTrace
                getView()?.findViewById<ProgressBar>(R.id.pbWait)?.hide()
                showSneakOnFragment(
                    message = it.localizedMessage ?: it.toString(),
                    duration = 2000,
                    sneakType = SneakType.ATTENTION
                )
            }) { pair ->
                if (getView()?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer) == null)
                    return@subscribeAndTrace

                fun showAddFlatPopup(houseId: Long) {
                    val dialog = Dialog(requireContext())
                    dialog.setContentView(R.layout.add_new_flat_dialog)
                    dialog.findViewById<Button>(R.id.btnAccept)
                        .setOnClickListener(AddFlatClickListener(dialog, this, houseId))
                    dialog.findViewById<Button>(R.id.btnCancel)
                        .setOnClickListener { dialog.dismiss() }
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    dialog.show()
                }

                fun showGridPopup(houseId: Long) {
                    this@LocationsFragment.showGridPopup(houseId, null)
                }

                getView()?.findViewById<ProgressBar>(R.id.pbWait)?.hide()
                task = pair.first

                // 99 and 98 are the house node indices set in computeNodeState. The two lambdas
                // open the flat grid and the add-flat dialog for a house id.
                treeView = TreeView(
                    root,
                    requireContext(),
                    LocationTreeAdapter(
                        this,
                        99,
                        98,
                        { houseId -> showGridPopup(houseId) },
                        { houseId -> showAddFlatPopup(houseId) },
                        task
                    )
                )

                getView()?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)
                    ?.apply {
                        // Clears any earlier tree view before adding the new one, so a repeated
                        // load doesn't stack trees.
                        removeAllViews()
                        addView(treeView?.createView())
                    }
                oneQuestionPerPage = this@LocationsFragment.task?.oneQuestionPerPage ?: false

                locationsTree = pair.second

                // viewModel.title, as typed into etSearch, is split into terms. Entries matching
                // LocationPredicate.LOCATIONS_FILTER are dropped, and each remaining term prunes
                // parentClone in turn. A location survives when, for every term, its own title or
                // an ancestor's title contains that term, ignoring case.
                if (viewModel.title.isNotEmpty()) {
                    val it2 = viewModel.title.split(strings.StringDecoder.decode(-1809730395106255L)).toMutableList()
                    it2.removeIf(LocationPredicate.LOCATIONS_FILTER)
                    val parentClone = pair.second.copy()
                    for (title in it2)
                        removeRecurs(parentClone, null) { text ->
                            text?.contains(title, ignoreCase = true) == true
                        }
                    computeNodeState(
                        root,
                        viewModel.subscription,
                        parentClone,
                        1,
                        false
                    )
                } else computeNodeState(
                    root,
                    viewModel.subscription,
                    pair.second,
                    1,
                    false
                )

                // Keeps this build's root so the next computeNodeState call can copy its expanded
                // flags.
                viewModel.subscription = root

                // The view model's UI scope is cancelled and replaced, so coroutines started in it
                // before this build stop.
                viewModel.uiScope.cancel()
                viewModel.uiScope = CoroutineScope(Dispatchers.Main)

                treeView?.refresh()

                // Item animators are removed from every nested list, so notifyDataSetChanged
                // refreshes happen without change animations.
                getView()?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)!!.traverseRecyclers {
                    it.itemAnimator = null
                }
            }

        val search = view.findViewById<TextInputEditText>(R.id.etSearch)
        // Each text change is stored in viewModel.title. The load callback above reads it to prune
        // the tree.
        search.watchText(
            view.findViewById<TextInputEditText>(R.id.etSearch).viewCoroutineScope(),
            true
        ) { query ->
            viewModel.title = query.toString()
        }

        view.viewCoroutineScope().launch {
            // Updates the flag that doToPollClick checks before opening a non-readonly poll.
            viewModel.taskWarning.collectAndTrace {
                canShowWarning = it
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.view?.findViewById<View>(R.id.btnSettings)
            ?.setOnClickListener {
                findNavController().navigate(
                    LocationsToTreeParamsDirections.actionLocationsToTreeParams(
                        task = task,
                        params = viewModel.params
                    )
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any selection left in the shared LiveData before this screen uses it.
        reportData.value = null
        // The companion keeps only the latest instance, and onDestroy clears it only if it still
        // points here.
        instance = this

        (activity as? MainActivity)?.authStorage?.visitLocationsFragment(this)
        // viewModelFactory has to be injected before this line, otherwise the lateinit access
        // throws.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[LocationsViewModel::class.java]
        viewModel.taskId = navArgs.locationId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject?.let { subject ->
            subject.bindTo(requireView()).observeAndTrace {
                // Each emission of the parent's clickSubject animates the tint of the poll button.
                requireView().findViewById<ConstraintLayout>(R.id.buttonToPollFragment).animateTint()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.buttonToPollFragment)
            .setDebouncedClickListener(onClick = {
                doToPollClick(false)
            })
        requireView().findViewById<ConstraintLayout>(R.id.buttonToPollFragmentReadonly)
            .setDebouncedClickListener(onClick = {
                doToPollClick(true)
            })
        requireView().findViewById<ConstraintLayout>(R.id.buttonToMap).setDebouncedClickListener(onClick = {
            var willClear = false
            reportData.value?.let {
                if (it.house.isNullOrEmpty()) return@let
                willClear = true
                it.apply {
                    taskId = viewModel.taskId
                    task = this@LocationsFragment.task!!
                }

                (activity as MainActivity).prepareNavigation()
                if (findNavController().currentDestination?.id != R.id.mapFragment) {
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                        bundle.putParcelable(strings.StringDecoder.decode(-1807277968780239L), it as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                            throw UnsupportedOperationException(
                                ReportTableDto::class.java.name + strings.StringDecoder.decode(-1807355278191567L)
                            )
                        }
                        bundle.putSerializable(strings.StringDecoder.decode(-1807316623485903L), it)
                    }
                    findNavController().navigate(
                        R.id.action_locationsFragment_to_mapFragment,
                        bundle,
                        null,
                        null,
                    )
                }
            }

            if (!willClear) showSneakOnFragment(
                message = strings.StringDecoder.decode(-1836346307439567L),
                duration = 2000,
                sneakType = SneakType.SUCCESS
            )
        })

        requireView().viewCoroutineScope().launch {
            // Any UI mode change rebinds every nested tree list, so the rows redraw for the new
            // mode.
            viewModel.uiModeState.collectAndTrace {
                view?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)?.traverseRecyclers { recycler ->
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
        }

        requireView().viewCoroutineScope().launch {
            // Any filter change rebinds every nested tree list in the same way.
            viewModel.filterState.collectAndTrace {
                view?.findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)?.traverseRecyclers { recycler ->
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
        }

        var flatEmptyCheckerDisposable: Disposable? = null
        requireView().viewCoroutineScope().launch {
            combine(viewModel.currentUser, reportData.toFlow()) { user, dto -> user to dto }
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    flatEmptyCheckerDisposable?.dispose()
                    flatEmptyCheckerDisposable = null
                }
        }
    }

    override fun onResume() {
        super.onResume()

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.requireView()?.findViewById<View>(R.id.btnFilter)
            ?.let {
                it.show2()
                it.setOnClickListener {
                    showFilterPopup(it)
                }
            }

        // Puts the stored search text back into etSearch. Through the posted Runnable, this runs
        // on a later pass of the main thread rather than directly inside onResume.
        requireView().post {
            requireView()
                .findViewById<TextInputEditText>(R.id.etSearch)?.setText(
                    viewModel.title
                )
        }
    }

    override fun onPause() {
        super.onPause()

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.requireView()?.findViewById<View>(R.id.btnFilter)
            ?.hide()
    }

    override fun onDetach() {
        super.onDetach()
        reportData.removeObservers(context as LifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer screen's reference when an older instance is destroyed
        // after the newer one was created.
        if (instance === this) instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, calling requireView and createView on the tree.
        requireView().findViewById<LinearLayout>(R.id.linearLayoutTreeContainer)
            .removeView(treeView?.createView())
    }
}
