/*
 * Holds a location tree in a BehaviorSubject that starts with an empty root; every change mutates
 * that same root and sends it again, so observers keep one reference. The tree is filled either by
 * a two-level default load or by a search over the given words merged with geo points and
 * availability. Either fill first disposes the running search subscription. Clicking a node loads
 * or drops its children through a subscriber kept per location. A download click chains remote
 * fetches with processing of stored geo points. onCleared disposes the search subscription and the
 * composite that holds the others.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import combiners.ResultCombiner
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.data.RepositoryMapper
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.locations.domain.LocationsDispatcher
import com.quadatro.orgovik.features.locations.presentation.viewmodel.TaskChainFunction
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.domain.AvailabilityUpdater
import com.quadatro.orgovik.features.territories.domain.GeoPointAvailabilityFunction
import com.quadatro.orgovik.features.territories.domain.LocationListMapper
import com.quadatro.orgovik.features.territories.domain.TerritoryMapper
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.core.system.extensions.applyCompletableSchedulers
import com.quadatro.orgovik.system.extensions.applyFlowableSchedulers
import com.quadatro.orgovik.system.extensions.applySchedulersSingle as applySingleSchedulers
import com.quadatro.orgovik.system.extensions.subscribeCompletable
import com.quadatro.orgovik.system.extensions.subscribeFlowable
import com.quadatro.orgovik.system.extensions.subscribeSingle
import com.quadatro.orgovik.system.extensions.trace
import filters.GeoPointFilter
import app.helpers.AppUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.subscriptions.SubscriptionHelper
import java.util.Locale
import strings.StringDecoder
import app.tree.TreeNode
import io.reactivex.Flowable

class TreeViewModel(val treeInterractor: TreeInterractor, val preferences: SharedPreferences) : ViewModel() {
    /**
     * Holds the default-load, download and child-loading subscriptions. It is disposed only in
     * onCleared, and anything added to a disposed CompositeDisposable is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Seeding gives value a root from the start. Callers read value and mutate it in place, so the
     * emitted reference never changes.
     */
    val nodesSubject = io.reactivex.subjects.BehaviorSubject.create<TreeNode>().apply { onNext(TreeNode.empty()) }
    /**
     * Holds only the search tree's subscription. It is replaced on each search and disposed before
     * either kind of load starts.
     */
    private var treeDisposable: Disposable? = null
    var counter = 0
    /**
     * Lets a collapse stop the loader of an expanded location. It is keyed by Location, so lookups
     * depend on Location's equality.
     */
    private val childSubscribers = mutableMapOf<Location, DisposableSubscriber<List<TreeNode>>>()

    override fun onCleared() {
        treeDisposable?.dispose()
        compositeDisposable.dispose()
    }

    /**
     * Builds a tree from a search. Each kept word is looked up as a location, the results are
     * merged with geo points found for the whole list, then availability from the first emission
     * of each interactor source is applied. For example, ["12", "ab", "Tver"] searches only for
     * "tver".
     */
    fun findRestrictedTree(languages: List<String>) {
        treeDisposable?.dispose()
        val interactor = treeInterractor
        // Numbers, words of up to two letters and the excluded word are not searched for
        val words = languages
            .filter { it.toIntOrNull() == null && it.length > 2 && it != StringDecoder.decode(-1269234530708431L) }
            .map { it.lowercase(Locale.getDefault()) }
        // flatMapSingle runs the lookups concurrently, so results collect in completion order
        // rather than word order. toList waits for every lookup before one list is mapped.
        val searchResults = FlowableFromIterable(words).flatMapSingle { word -> LocationListMapper(interactor, 1).apply(word) as Single<List<Location>> }
            .toList().map { EntityMapper.SEARCH_RESULTS_MAPPER.apply(it) as List<Location> }
        // Emits once both sources have emitted, then again on each geo point emission, reusing the
        // single search-result list.
        val combined = Flowable.combineLatest(
            searchResults.toFlowable(),
            interactor.geoPointRepository.search(languages),
            ResultCombiner.COMBINE_WITH_GEO_POINTS
        )
        val locations = combined.map { Pair(LocationListMapper(interactor, 0).apply(it.first), it.second) as Any }
            .map(GeoPointAvailabilityFunction(interactor, 0)).flatMapSingle { TerritoryMapper(interactor, 0).apply(it as Any) as Single<Any> }
        // take(1) with firstOrError pins the available and downloaded lists to their first values
        // for this search. An empty source fails the chain with NoSuchElementException, which goes
        // to onError.
        val withAvailability = Flowable.combineLatest(
            locations,
            interactor.availableLocations.take(1L).firstOrError().toFlowable(),
            interactor.downloadedLocations.take(1L).firstOrError().toFlowable(),
            AvailabilityUpdater(locations, interactor)
        )
        val treeFlowable = withAvailability.map(GeoMapper.treePairMapper)
            .map { SwitchedCallback(languages, interactor, 2).apply(it) as TreeNode }
        // Kept so the next search or default load can cancel this one.
        treeDisposable = treeFlowable
            .applyFlowableSchedulers()
            .subscribeFlowable(
                onError = { e -> AppUtils.printError(-1276484435504079L, e) },
                onNext = { tree: TreeNode ->
                    nodesSubject.value?.children?.removeAll { true }
                    nodesSubject.value?.children = tree.children
                    nodesSubject.value?.let {
                        // Observers only learn of the replaced children through this re-emission
                        // of the same root.
                        nodesSubject.onNext(it)
                    }
                }
            )
    }

    /**
     * Loads the top level under id 1 and, for each location in it, that location's children. It
     * emits the root once, after all loads finish.
     */
    fun initDefaultTree() {
        treeDisposable?.dispose()
        // Only the first emission of each loadChildren call is used, so later source changes don't
        // reach this tree.
        val defaultTree = treeInterractor.loadChildren(1L).firstOrError()
            .flatMapPublisher { list: List<TreeNode> ->
                trace { StringDecoder.decode(-1278923976928207L) }
                // The root is cleared and refilled before any second-level load starts.
                nodesSubject.value?.children?.removeAll { true }
                for (node in list) {
                    node.index = 1
                    nodesSubject.value?.addChild(node)
                }
                FlowableFromIterable(list)
            }
            .flatMapSingle { node: TreeNode ->
                trace { StringDecoder.decode(-1276596104653775L) }
                val data = node.data
                // A non-location node has no id to load with, so it passes on as a one-item list.
                if (data !is Location) {
                    Single.just(listOf(node))
                } else {
                    treeInterractor.loadChildren(data.id).firstOrError().map { LocationsDispatcher(node, 4).apply(it) as List<TreeNode> }
                }
            }
            .flatMap { Flowable.fromIterable(it) }
        // toList only marks when every node has arrived. The list itself is ignored and the root
        // is re-emitted.
        defaultTree.toList()
            .applySingleSchedulers()
            .subscribeSingle({ e -> AppUtils.printError(-1276583219751887L, e) }) { _ ->
                nodesSubject.value?.let {
                    nodesSubject.onNext(it)
                }
            }
            .let { compositeDisposable.add(it) }
    }

    /**
     * Runs three steps in sequence: for a house, fetch and process the location itself; then fetch
     * and process its geo points; then handle pictures for stored geo points of this location that
     * pass the download filter. A failure stops the remaining steps and is only logged.
     */
    fun onDownloadBtnClick(location: Location) {
        // Other types start with an already completed step, so the chain keeps its shape.
        val preloadCompletable = if (location.type == Location.Type.HOUSE) {
            val interactor = treeInterractor
            SingleFlatMapCompletable(
                interactor.geoPointRepository.remoteSource.fetchLocation(location.id),
                TerritoryMapper(interactor, 1) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>
            )
        } else io.reactivex.Completable.complete()

        val interactor = treeInterractor
        val locationId = location.id
        val geoPointsCompletable = SingleFlatMapCompletable(
            interactor.geoPointRepository.remoteSource.fetchGeoPoints(locationId),
            TaskChainFunction(interactor, locationId, 1) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>
        )

        val repository: GeoPointRepository = treeInterractor.geoPointRepository
        // take(1) reads only the rows stored at subscription time, so this step completes instead
        // of following later database changes.
        val storedGeoPoints = repository.database.geoPointDao().observeByParentId(location.id).take(1L).flatMapIterable { it }
            .filter(GeoPointFilter.DOWNLOAD_FILTER)
            .flatMap { EntityMapper.pictureFlowable.apply(it) as Flowable<Any> }.flatMapSingle { MultiActionHandler(repository, 7).apply(it) as Single<Any> }

        // andThen subscribes each step only after the previous one completes, so stored rows are
        // read after the remote geo points are processed.
        CompletableAndThenCompletable(
            CompletableAndThenCompletable(preloadCompletable, geoPointsCompletable),
            storedGeoPoints.toList().ignoreElement()
        )
            .applyCompletableSchedulers()
            .subscribeCompletable({ e -> AppUtils.printError(-1276737838574543L, e) }) {
                StringDecoder.decode(-1278756473203663L)
                StringDecoder.decode(-1278838077582287L)
            }
            .let { compositeDisposable.add(it) }
    }

    /**
     * Reads the clicked node's expanded flag without changing it. If the flag is set, children are
     * loaded; otherwise they are removed.
     */
    fun onNodeClick(location: Location) {
        val rootNode = nodesSubject.value
        val nestedNodes = mutableListOf<TreeNode>().apply {
            // Collects the root and all of its descendants
            kotlin.reflect.full.a_2.addAllInTree(this, rootNode)
            remove(rootNode)
        }
        // The first node whose location id matches wins. A click on a location not in the tree
        // does nothing.
        val node = nestedNodes.firstOrNull { (it.data as? Location)?.id == location.id }

        node?.let { clickedNode ->
            if (clickedNode.expanded) {
                ChildrenSubscriber(clickedNode).let {
                    // Stored so that a collapse can dispose it. Adding it to the composite also
                    // ends it in onCleared.
                    childSubscribers[location] = it
                    treeInterractor.loadChildren(location.id)
                        .applyFlowableSchedulers()
                        .subscribe(it)
                    compositeDisposable.add(it)
                }
            } else {
                // Children vanish at once and the loader is stopped, so a late emission cannot
                // refill a collapsed node.
                clickedNode.children.removeAll { true }
                childSubscribers[location]?.dispose()
                childSubscribers.remove(location)
                nodesSubject.value?.let {
                    nodesSubject.onNext(it)
                }
            }
        }
    }

    companion object {
        /**
         * The default tree's first step: the top-level nodes replace the root's children (index 1)
         * and pass on one by one.
         */
        @JvmStatic
        fun buildTree(viewModel: TreeViewModel, list: List<*>): Flowable<TreeNode> {
            // Items that aren't TreeNode are dropped without notice.
            val nodes = list.filterIsInstance<TreeNode>()
            viewModel.nodesSubject.value?.children?.removeAll { true }
            for (node in nodes) {
                node.index = 1
                viewModel.nodesSubject.value?.addChild(node)
            }
            return Flowable.fromIterable(nodes)
        }

        /**
         * The default tree's per-node step: a location node gets its children loaded and hung under
         * it; any other node passes on alone.
         */
        @JvmStatic
        fun processNode(viewModel: TreeViewModel, node: TreeNode): Single<List<TreeNode>> {
            val data = node.data
            return if (data !is Location) Single.just(listOf(node))
            else viewModel.treeInterractor.loadChildren(data.id).firstOrError().map { LocationsDispatcher(node, 4).apply(it) as List<TreeNode> }
        }
    }

    /**
     * Serves one expanded node. Each emission from loadChildren replaces that node's children, so
     * the latest list wins.
     */
    private inner class ChildrenSubscriber(private val parentNode: TreeNode) : DisposableSubscriber<List<TreeNode>>() {
        override fun onNext(childNodes: List<TreeNode>) {
            parentNode.children.clear()
            childNodes.map {
                // Children sit one level below their parent; a parent at index 1 gives its
                // children index 2.
                it.index = parentNode.index + 1
                it
            }.forEach { parentNode.addChild(it) }
            // Re-emitting the root is what tells observers to redraw.
            nodesSubject.value?.let {
                nodesSubject.onNext(it)
            }
        }

        override fun onError(t: Throwable) {
            // Errors are only logged; the node keeps the children it had, and no further lists
            // arrive.
            AppUtils.printError(-1276574629817295L, t)
        }

        override fun onComplete() {
            // Nothing to do once the children have been delivered
        }
    }
}
