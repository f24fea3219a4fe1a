/*
 * Shows a task's location tree and organization tree as two swipeable tabs, lets the user pick a
 * node in each, and from there opens a report screen or downloads the trees again. Selections pass
 * through the view model's selectionSubject (locations) and stateSubject (organizations). The tree
 * delegates push picks into these subjects, and onViewCreated combines both to update the chips
 * and the report button. setupViews loads both trees once and fills the pager. Both view callbacks
 * read viewModel, so onCreate must have injected and created it before they run.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import app.helpers.ClickDispatcher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import binding.bindTo
import com.google.android.material.tabs.TabLayoutMediator
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.data.LocationsTreeItem
import com.quadatro.orgovik.features.locations.data.OrganizationsTreeItem
import com.quadatro.orgovik.features.locations.data.TreeSelection
import com.quadatro.orgovik.features.locations.presentation.view.adapters.locationTreeDelegate
import com.quadatro.orgovik.features.locations.presentation.view.adapters.organizationTreeDelegate
import com.quadatro.orgovik.features.locations.presentation.viewmodel.TaskTreesViewModel
import com.quadatro.orgovik.features.locations.presentation.viewmodel.TaskTreesViewModelFactory
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateVisibility
import com.quadatro.orgovik.system.ViewCachingFragment
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.orgovik.system.extensions.setGone
import com.quadatro.orgovik.system.extensions.setVisible
import com.quadatro.orgovik.system.extensions.subscribeBy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_task_trees.*
import strings.StringDecoder
import app.tree.TreeNode
import app.tree.TreeView

class TaskTreesFragment : ViewCachingFragment() {

    override val layoutResId: Int get() {
        return R.layout.fragment_task_trees
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The view model, as the screen's click dispatchers name it. */
    val model: TaskTreesViewModel get() = viewModel

    /**
     * Set only in onCreate, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TaskTreesViewModel
    val navArgs: TaskTreesFragmentArgs by navArgs()

    /** The same arguments, as the download listener reads them. */
    val args: TaskTreesFragmentArgs get() = navArgs
    /**
     * Shared by the tree delegates and every download subscription, and disposed only in
     * onDestroy, so these live until the fragment is destroyed rather than until its view is.
     */
    val disposables = CompositeDisposable()
    var isInjected = false

    @Inject
    lateinit var viewModelFactory: TaskTreesViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.visitTaskTreesFragment(this)
        // viewModelFactory is set by the injection on the line above; if the activity is not a
        // MainActivity the as? cast skips injection and this read throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TaskTreesViewModel::class.java)
        isInjected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Also, when the grandparent fragment is a FlowTaskFragmentUnscopped, each item from its
        // clickSubject toggles the report button through animateVisibility; with any other
        // grandparent that subscription is never made.
        super.onViewCreated(view, savedInstanceState)

        // combineLatest emits only once both subjects hold a value, then again on each change of
        // either, pairing the location pick (first) with the organization pick (second); the
        // report button is shown when either pick is non-null and hidden only when both are null.
        Observable
            .combineLatest(
                viewModel.selectionSubject,
                viewModel.stateSubject,
                BiFunction<TreeSelection, TreeSelection, Pair<TreeSelection, TreeSelection>> { first, second ->
                    Pair(first, second)
                }
            )
            .applySchedulers()
            .bindTo(view)
            .subscribeBy(
                onNext = {
                    val location = it.first.piece
                    if (location != null) {
                        tvSelectedAddressPlaceholder.setGone()
                        chipAddress.setVisible()

                        // Throws ClassCastException if the selected piece is not a
                        // LocationsTreeObj.
                        val locationItem = location as LocationsTreeObj
                        // Streets and houses are prefixed with the title of their parent location
                        chipAddress.text =
                            (when (locationItem.type) {
                                // A street whose parent has title P gets P, then a decoded
                                // separator, then its own title; without a LocationsTreeObj parent
                                // a decoded fallback replaces P, and other types get one decoded
                                // prefix instead.
                                Location.Type.STREET,
                                Location.Type.HOUSE -> ((it.first.node?.parent?.value as? LocationsTreeObj)?.title
                                    ?: StringDecoder.decode(-1800564934896591L)) + StringDecoder.decode(-1800569229863887L)

                                else -> StringDecoder.decode(-1800582114765775L)
                            }) +
                                    locationItem.title
                    } else {
                        tvSelectedAddressPlaceholder.setVisible()
                        chipAddress.setGone()
                    }

                    val organization = it.second.piece
                    if (organization != null) {
                        tvSelectedOrgPlaceholder.setGone()
                        chipOrg.setVisible()
                        chipOrg.text = (organization as OrganizationsTreeObj).title
                    } else {
                        tvSelectedOrgPlaceholder.setVisible()
                        chipOrg.setGone()
                    }

                    if (it.first.piece != null)
                        btnToReport.setVisible()
                    else if (it.second.piece != null)
                        btnToReport.setVisible()
                    else
                        btnToReport.setGone()
                }
            )

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.clickSubject
            ?.bindTo(requireView())
            ?.subscribeBy(
                onNext = {
                    btnToReport.animateVisibility()
                }
            )
    }

    @SuppressLint("CheckResult")
    override fun setupViews(view: View) {
        // Filled by the organization delegate's callback; while it is still null, the download
        // handler cannot find a node to expand.
        var orgTree: TreeView? = null

        vpTrees.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Section order matters: locations are page 0 and organizations page 1, which the tab
        // titles and the close handler of chipOrg rely on.
        val adapter = SectionedDiffAdapter(
            listOf(
                locationTreeDelegate(
                    viewModel.selectionSubject,
                    disposables
                ),
                organizationTreeDelegate(
                    viewModel.stateSubject,
                    disposables,
                    viewModel.dataRepository.database.voterDao()
                        .observeVoterEntities(navArgs.task.id),
                    {
                        // Keeps the organization TreeView so the download handler can search its
                        // nodes later.
                        orgTree = it
                    }
                )
            )
        )
        adapter.setHasStableIds(true)
        vpTrees.adapter = adapter

        // Position 0 is titled for locations and 1 for organizations; any other position gets no
        // text.
        TabLayoutMediator(
            tabsTree,
            vpTrees
        ) { tab, position ->
            tab.text = when (position) {
                0 -> StringDecoder.decode(-1800839812805263L)
                1 -> StringDecoder.decode(-1800856992674447L)
                else -> null
            }
        }.attach()

        // A task with no locations or workplaces hides the matching chip container, and onSuccess
        // below leaves that section out of the pager, so the list holds zero, one or two items.
        if (navArgs.task.locations.isNullOrEmpty())
            addressChipContainer.setGone()
        if (navArgs.task.workplaces.isNullOrEmpty())
            orgChipContainer.setGone()

        vpTrees.registerOnPageChangeCallback(
            PageChangeListener()
        )

        // Stays visible until the zip below succeeds or fails.
        pbProcessTree.setVisible()

        val locationsUseCase = viewModel.locationsUseCase
        val taskId = navArgs.task.id
        // zip waits for both trees. Of the organizations stream only the first emission is kept
        // and built into a tree, and toList plus first turn it into a Single; if that stream
        // completes without emitting, first throws NoSuchElementException and onError runs.
        Single
            .zip(
                locationsUseCase.loadLocationTree(taskId),
                locationsUseCase.getOrganizations(taskId)
                    .take(1)
                    .map { locationsUseCase.buildOrganizationsTree(it) }
                    .toList()
                    .map { it.first() },
                BiFunction<LocationsTreeObj, OrganizationsTreeObj, Pair<LocationsTreeObj, OrganizationsTreeObj>> { locations, organizations ->
                    Pair(locations, organizations)
                }
            )
            .applySchedulers()
            .bindTo(view)
            .subscribeBy(
                onError = {
                    pbProcessTree.setGone()
                    ClickDispatcher.printError(-1830775734856655L, it)
                },
                onSuccess = {
                    pbProcessTree.setGone()

                    val updates = mutableListOf<DiffItem>()
                    if (!navArgs.task.locations.isNullOrEmpty())
                        updates.add(
                            LocationsTreeItem(StringDecoder.decode(-1841246865124303L), it.first)
                        )
                    if (!navArgs.task.workplaces.isNullOrEmpty())
                        updates.add(
                            OrganizationsTreeItem(StringDecoder.decode(-1841276929895375L), it.second)
                        )

                    adapter.differ.submitList(updates, null)
                }
            )

        btnToReport.setOnClickListener {
            // The fragment's own arguments are passed on unchanged, so the report screen receives
            // the same task.
            findNavController().navigate(R.id.actionToReportLocationFragment, requireArguments())
        }

        btnDownload.setOnClickListener {
            var progressHud: KProgressHUD? = null
            // Expand the selected organization once the tree has been reloaded
            var needExpandNode = true

            // Both buttons are disabled and the report button dimmed so that no second download or
            // navigation starts while this one runs.
            btnDownload.isEnabled = false
            btnToReport.isEnabled = false
            btnToReport.alpha = 0.5f
            pbDownload.setVisible()
            tvDownloadTitle.setGone()
            // With a maximum of 100, each progress value is shown as a share of 100.
            progressHud = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setMaxProgress(100)
                .show()

            // The progress callback is posted to the view so the HUD is updated on the UI thread
            // whatever thread reports progress.
            disposables.add(viewModel
                .downloadTrees(navArgs.task.id) { progress ->
                    view.post { progressHud?.setProgress(progress) }
                }
                .subscribe(
                    {
                        // The flag is reset to true on each click, so expansion happens only on
                        // the first result of each download; later results only restore the
                        // buttons.
                        if (needExpandNode) {
                            val selectedNode = orgTree?.let { treeView ->
                                val nodes = ArrayList<TreeNode>()
                                // nodes is filled by addAllInTree starting from the tree's root.
                                kotlin.reflect.full.a_2.addAllInTree(nodes, treeView.root)
                                // The root is removed so that only nodes below it can match.
                                nodes.remove(treeView.root)
                                // A node matches when its organization id equals the id of the
                                // organization currently held in stateSubject.
                                nodes.firstOrNull { node ->
                                    (node.value as? OrganizationsTreeObj)?.id ==
                                            (viewModel.stateSubject.value?.piece as? OrganizationsTreeObj)?.id
                                }
                            }
                            // Only a found node that is still collapsed is touched, so the tree is
                            // expanded down to the pick.
                            if (selectedNode != null && !selectedNode.isExpanded) {
                                orgTree?.let { treeView ->
                                    if (selectedNode.isExpanded)
                                        treeView.adapter.collapse(selectedNode)
                                    else
                                        treeView.adapter.expand(selectedNode)
                                }
                            }
                            // Cleared after the first result so that later results do not expand
                            // again.
                            needExpandNode = false
                        }
                        // Undoes the setup made on click: the HUD is dismissed, the title comes
                        // back and both buttons are enabled at full opacity.
                        progressHud?.dismiss()
                        pbDownload.setGone()
                        tvDownloadTitle.setVisible()
                        btnDownload.isEnabled = true
                        btnToReport.isEnabled = true
                        btnToReport.alpha = 1.0f
                    },
                    { e ->
                        progressHud?.dismiss()
                        // On failure the download and report buttons are re-enabled.
                        pbDownload.setGone()
                        tvDownloadTitle.setVisible()
                        btnDownload.isEnabled = true
                        btnToReport.isEnabled = true
                        btnToReport.alpha = 1.0f
                        // The error is only printed; the UI has already been restored above.
                        e.printStackTrace()
                    }
                ))
        }

        chipAddress.setOnCloseIconClickListener {
            // The close icon does not clear the selection; it only shows the address chip
            // container again.
            addressChipContainer.setVisible()
        }

        chipOrg.setOnCloseIconClickListener {
            orgChipContainer.setVisible()
            // Also switches the pager to page 1, the organization tree when both sections are
            // present.
            vpTrees.currentItem = 1
        }
    }

    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page changes need no handling here
        }
    }
}
