/*
 * Shows the location tree screen: builds a NotifiedTreeView over TreeViewModel's root node,
 * restores the scroll position kept in viewModel.counter, and sends node callbacks to the view
 * model or to navigation. The nodesSubject stream refreshes the flat list and hides the progress
 * bar once children arrive, while a debounced search field switches between a filtered tree and
 * the default tree. locationSelected and locationInfoList are LiveData shared with the binder
 * factory, and isNavigatingToCard makes the next location selection after a card navigation be
 * skipped. On first launch a help dialog loops a video from a raw resource.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view

import androidx.navigation.fragment.NavHostFragment

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.SimpleExoPlayer
import app.helpers.AppUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.clone
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.NodeViewBinderFactory
import com.quadatro.orgovik.features.territories.presentation.tree.viewmodel.TreeViewModel
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import com.quadatro.uikit.OutlineButton
import textwatch.TextViewTextChangesObservable
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import settings.SettingsViewModelFactory
import strings.StringDecoder
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TreeFragment  : Fragment() {

    companion object {
        /**
         * Used as the pixel offset when restoring scroll, so the saved item lines up with the top
         * edge of the list.
         */
        const val defaultIndex = 0
    }

    /**
     * Must be injected before onViewCreated builds the view model from it, otherwise the lateinit
     * access throws.
     */
    @Inject lateinit var viewModelFactory: SettingsViewModelFactory

    private lateinit var viewModel: TreeViewModel

    private var treeWidget: NotifiedTreeView? = null
    /**
     * Typed as Any; the observer below acts only on Location values and ignores everything else.
     */
    private val locationSelected = MutableLiveData<Any>()
    /**
     * Filled once, from the first list the location info DAO emits.
     */
    private val locationInfoList = MutableLiveData<List<LocationInfo>>()
    /**
     * Set just before navigating to a card; the next Location selection then only clears it
     * instead of calling onNodeClick.
     */
    private var isNavigatingToCard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitTreeFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateLayout(-1280251121822671L, inflater, R.layout.fragment_tree, container, false)

    // Handler for location id events from the tree; no action is taken.
    private fun onLocationClick(id: Long) {
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so counter and nodesSubject outlive a view
        // rebuilt on return from a card.
        viewModel = ViewModelProvider(this, viewModelFactory)[TreeViewModel::class.java]

        // The !! throws if nodesSubject holds no current value, so a root node must exist before
        // the view is created.
        val rootNode = viewModel.nodesSubject.value!!

        treeWidget = NotifiedTreeView(
            rootNode = rootNode,
            context = requireContext(),
            viewFactory = NodeViewBinderFactory(
                fragment = this,
                onIdClick = ::onLocationClick,
                selectedItem = locationSelected,
                locationInfos = locationInfoList,
                onLocationClick = { viewModel.onDownloadBtnClick(it) },
                onItemIdClick = { id ->
                    viewModel.counter = treeWidget?.findFirstVisiblePosition() ?: 0
                    isNavigatingToCard = true
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_treeFragment_to_locationCardFragment,
                        Bundle().apply { putLong(StringDecoder.decode(-1279177379998671L), id) },
                        null,
                        null
                    )
                },
                onGeoPointClick = { geoPoint ->
                    viewModel.counter = treeWidget?.findFirstVisiblePosition() ?: 0
                    isNavigatingToCard = true
                    val navController = NavHostFragment.findNavController(this)
                    val clonedPoint = geoPoint.clone()
                    val args = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(GeoPoint::class.java)) {
                        // GeoPoint goes in as a Parcelable when the class implements Parcelable,
                        // and as a Serializable otherwise.
                        args.putParcelable(StringDecoder.decode(-1279551042153423L), clonedPoint as Parcelable)
                    } else {
                        // If GeoPoint is neither type, this throws and no navigation happens.
                        if (!Serializable::class.java.isAssignableFrom(GeoPoint::class.java)) {
                            throw UnsupportedOperationException(
                                GeoPoint::class.java.name + StringDecoder.decode(-1279628351564751L)
                            )
                        }
                        args.putSerializable(StringDecoder.decode(-1279589696859087L), clonedPoint as Serializable)
                    }
                    navController.navigate(R.id.action_treeFragment_to_geoCardScope, args, null, null)
                }
            )
        )

        val treeContainer = requireView().findViewById<LinearLayout>(R.id.treeContainer)
        // The tree view must be in the container before its layout manager is asked to scroll.
        treeContainer.addView(treeWidget!!.getOrCreateView())

        treeWidget?.apply {
            // Example: a counter of 12 saved before opening a card puts item 12 at the top with
            // offset 0. A null layout manager skips the scroll, and a non-linear one makes the
            // cast throw.
            val counter = viewModel.counter
            (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                counter,
                defaultIndex
            )
        }

        // Bound to the view, so the subscription ends with it. Each emission rebuilds the flat
        // list. The first emission with children clears counter, so a saved position is restored
        // only once.
        viewModel.nodesSubject.applySchedulersObservable().bindToLifecycle(view)
            .subscribeObservableAndTrace(
                onError = { throwable -> AppUtils.printError(-1286620558322639L, throwable) },
                onNext = { node ->
                    treeWidget?.refreshFlatList()
                    if (node.children.isNotEmpty()) {
                        // The view can already be gone when an emission arrives; then the lookup
                        // is null and nothing is hidden.
                        val progressChild = this@TreeFragment.view?.findViewById<ProgressBar>(R.id.progressBar)
                        progressChild?.let { hideProgressBars(-1287024285248463L, it, it) }
                    }
                    if (viewModel.counter != 0 && node.children.isNotEmpty())
                        viewModel.counter = 0
                }
            )

        locationSelected.observe(viewLifecycleOwner) {
            when(it) {
                is com.quadatro.core.data.model.Location -> {
                    if (!isNavigatingToCard)
                        // A real tap on a location is passed to the view model, but the selection
                        // that comes with a card navigation is not.
                        viewModel.onNodeClick(it)
                    else
                        isNavigatingToCard = false
                }
            }
        }

        // Only an existing root without children loads the default tree; a null value does not,
        // because null is not equal to false.
        if(viewModel.nodesSubject.value?.hasChildren() == false)
            viewModel.initDefaultTree()

        with (requireView()){
            // skip(1) drops the first text emission. The 100 ms debounce collapses fast typing
            // into one query, so typing "ab" quickly sends a single search.
            TextViewTextChangesObservable(findViewById<TextInputEditText>(R.id.etSearch)).skip(1L).debounce(100L, TimeUnit.MILLISECONDS)
        }.bindToLifecycle(requireView().findViewById<TextInputEditText>(R.id.etSearch)).subscribeObservableAndTrace(
            onError = { },
            onNext = { text ->
                val words = text.text.split(StringDecoder.decode(-1279503797513167L)).filter { it.isNotBlank() }
                if (words.isNotEmpty()) {
                    // The text is split on the decoded separator and blank pieces are dropped; for
                    // example, input made only of separators yields no words.
                    viewModel.findRestrictedTree(words)
                } else {
                    // Clearing the search, or leaving only blanks, restores the full tree.
                    viewModel.initDefaultTree()
                }
            }
        )

        // firstOrError takes one snapshot, so later DAO changes do not reach locationInfoList. An
        // empty, completed stream gives an error, which is ignored.
        viewModel.treeInterractor.locationRepository.database.locationInfoDao().observeAll().firstOrError().applySchedulersSingle()
            .bindToLifecycle(view).subscribeSingleAndTrace(
                onError = { },
                onSuccess = { list: List<LocationInfo> -> locationInfoList.setValue(list) }
            )

        if (!viewModel.preferences.getBoolean(StringDecoder.decode(-1277171630271439L), false)) {
            // The shown flag is written before the dialog is built, so even a failure later in
            // this block does not show the help again.
            viewModel.preferences.edit()
                .putBoolean(StringDecoder.decode(-1277257529617359L), true)
                .apply()
            val dialog = Dialog(requireContext()).apply {
                setContentView(R.layout.dialog_tree_help)
            }

            // Each dialog gets its own player, which is released by the dismiss listener set
            // below.
            val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            dialog.findViewById<PlayerView>(R.id.videoView).player = exoPlayer

            val uri = Uri.parse("rawresource:///2131886081")
            // Reads from position 0 with length -1 (unset), so the whole resource is read, with no
            // cache key and no flags.
            val dataSpec = DataSpec(uri, 0L, -1L, null, 0)
            val dataSource = RawResourceDataSource(requireContext())

            try {
                // The source is opened here, before the factory hands this same instance to the
                // media source.
                dataSource.open(dataSpec)
            } catch (e: FileDataSource.FileDataSourceException) {
                e.printStackTrace()
            }

            // Every createDataSource call on this factory returns the dataSource opened above.
            val dataSourceFactory = RawResourceDataSourceFactory(dataSource)
            val defaultExtractorsFactory = DefaultExtractorsFactory()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
            val videoSource = ProgressiveMediaSource.Factory(
                dataSourceFactory,
                defaultExtractorsFactory
            ).setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse("rawresource:///2131886081")))
            // ExoPlayer repeat mode 2 is REPEAT_MODE_ALL, so the clip loops until the dialog
            // closes.
            exoPlayer.setRepeatMode(2)
            // Resets both position and state, so playback starts from the beginning.
            exoPlayer.prepare(videoSource, true, true)

            dialog.findViewById<OutlineButton>(R.id.btnAccept)
                .setOnClickListener {
                    dialog.dismiss()
                }
            // Every dismissal path, whether the button, back or the lifecycle observer, releases
            // the player.
            dialog.setOnDismissListener { exoPlayer.release() }
            // Dismissing the dialog when the fragment view is destroyed keeps it from outliving
            // its screen, and through the listener above this also releases the player.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
            })
            dialog.window?.let { AppUtils.setWindowColor(0, it) }
            dialog.show()
        }
    }
}
