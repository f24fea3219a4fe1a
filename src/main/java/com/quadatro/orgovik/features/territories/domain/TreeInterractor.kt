/*
 * Builds and prunes trees of locations and geo points for the territory screens. Construction
 * starts one chain: it reads the user once and publishes the user's available locations to
 * userAvailableTreeSubject. It then runs the geo point availability step and publishes the same
 * list to geoPointAvailableSubject when that step completes. getNodes waits until both subjects
 * hold a value, so it emits only after that chain has published. buildTree and addSearchNodes work
 * on an in-memory TreeNode tree; addSearchNodes prunes it through removeRecurs and reads both
 * subjects' current values.
 */
package com.quadatro.orgovik.features.territories.domain

import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.trace
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.Pair
import kotlin.reflect.full.a_2
import app.tree.TreeNode

/**
 * Shares its repositories and two availability subjects between the Rx chains below and the tree
 * helpers in the companion object; several properties return these same instances under other
 * names.
 */
class TreeInterractor(
    val locationsRepository: LocationsRepository,
    val userRepository: UserRepository,
    val geoPointRepository: GeoPointRepository,
) {

    /**
     * Holds the subscription started in init, which stays active until finalize disposes it.
     */
    val disposables = CompositeDisposable()

    /** The card screens reach the locations repository under this name. */
    val locationRepository: LocationsRepository get() = locationsRepository

    /** The map screens reach the geo point repository under this name. */
    val repository: GeoPointRepository get() = geoPointRepository

    /**
     * If true, locations are neither marked as unavailable nor filtered out by availability
     */
    var skipAvailabilityCheck = false

    //locations of the user available tree
    val userAvailableTreeSubject: BehaviorSubject<List<Location>> = BehaviorSubject.create()

    //locations that have geopoints available
    val geoPointAvailableSubject: BehaviorSubject<List<Location>> = BehaviorSubject.create()

    // The tree screen reads the two availability lists under these names.
    val availableLocations: BehaviorSubject<List<Location>> get() = userAvailableTreeSubject
    /**
     * These getters return the subject instances themselves, not copies, so subscribers see the
     * same emissions through either name.
     */
    val downloadedLocations: BehaviorSubject<List<Location>> get() = geoPointAvailableSubject

    // The availability step publishes the user tree and the geo point locations under these names.
    @Suppress("UNCHECKED_CAST")
    val allItems: BehaviorSubject<List<Any?>> get() = userAvailableTreeSubject as BehaviorSubject<List<Any?>>
    /**
     * The unchecked cast only changes the static type; onNext through allItems or nestedItems
     * reaches the same subscribers as the typed subjects.
     */
    @Suppress("UNCHECKED_CAST")
    val nestedItems: BehaviorSubject<List<Any?>> get() = geoPointAvailableSubject as BehaviorSubject<List<Any?>>

    /** The location table, as the user's territories are read from it. */
    val locationDao get() = locationsRepository.database.locationDao()

    /** Whether the user's locations have geo points available: the availability step for this interactor. */
    private fun GeoPointRepository.getGeoPointAvailableNodesFromNodes(locations: List<Location>): Completable =
        GeoPointAvailabilityFunction(this@TreeInterractor, 1).apply(locations) as Completable

    /**
     * Runs once on construction. On error a subject gets onError only if it has no value yet; this
     * releases getNodes callers waiting on take(1), while a subject that already holds a list
     * keeps serving it.
     */
    init {
        trace { strings.StringDecoder.decode(-1266846528891855L) }
        // firstOrError takes only the user's first emission, so later user changes do not refresh
        // the two lists. An empty source ends in the onError branch.
        val singleResult = userRepository.user
            .firstOrError()
            .flatMap { user ->
                locationsRepository.getAvailableNodesFromNodes(user.locations)
                    .map { locations ->
                        userAvailableTreeSubject.onNext(locations)
                        // Passes the list on unchanged, so the geo point step checks exactly the
                        // locations just published.
                        return@map locations
                    }
            }
            .flatMapCompletable { locations ->
                geoPointRepository.getGeoPointAvailableNodesFromNodes(locations)
                    .doOnComplete {
                        // Publishes the same list as the user tree, and only when the completable
                        // completes; if it fails, nothing is published here and the onError branch
                        // runs.
                        geoPointAvailableSubject.onNext(locations)
                    }
                    .subscribeOn(Schedulers.io())
            }.applySchedulersCompletable()
            .subscribeCompletableAndTrace(
                onError = { error ->
                    trace {
                        // The full stack trace is rendered into a string so it can be appended to
                        // the traced message.
                        val writer = StringWriter()
                        error.printStackTrace(PrintWriter(writer))
                        "${error.message}${strings.StringDecoder.decode(-1273993354472399L)}$writer"
                    }
                    if (!userAvailableTreeSubject.hasValue()) userAvailableTreeSubject.onError(error)
                    if (!geoPointAvailableSubject.hasValue()) geoPointAvailableSubject.onError(error)
                },
                onComplete = {
                    trace { strings.StringDecoder.decode(-1274444326038479L) }
                }
            )
        // Registering the subscription ties its lifetime to disposables.
        disposables.add(singleResult)
    }

    /** The children of a location as tree nodes (the tree screen's name for getNodes). */
    fun loadChildren(parentId: Long): Flowable<List<TreeNode>> = getNodes(parentId)

    /**
     * Emits the children of parentId as location nodes followed by geo point nodes. The location
     * part is computed once; the stream re-emits when the points or geoPointAvailableSubject
     * change.
     */
    fun getNodes(parentId: Long): Flowable<List<TreeNode>> {
        // Only the first emission of this flowable is used (firstOrError below), so later database
        // changes to the children do not rebuild the location part.
        val children = locationsRepository.database.locationsDao().getChildrenAsFlowableNoFilter(parentId)
        // zip fires once all three have a value; take(1) on a BehaviorSubject replays its current
        // list or waits for the first one.
        val availableChildren = Single.zip(
            children.firstOrError(),
            userAvailableTreeSubject.take(1).firstOrError(),
            geoPointAvailableSubject.take(1).firstOrError(),
            Function3<List<Location>, List<Location>, List<Location>, List<Location>> { nodes, availableNodes, availableGeoPoints ->
                children.trace { strings.StringDecoder.decode(-1275011261721551L) }
                // Marks the children and keeps only those in the user's available tree (see
                // markAvailableNodes).
                markAvailableNodes(nodes, availableNodes, availableGeoPoints)
            }
        )
        val treeSingle = availableChildren.map { nodes ->
            trace { strings.StringDecoder.decode(-1275226010086351L) }
            nodes.map { location ->
                TreeNode(location).apply {
                    // Every node gets index 0 here, unlike buildTree, which sets each level to its
                    // parent's index + 1.
                    index = 0
                }
            }
        }
        // combineLatest needs one value from each source; the geoPointAvailableSubject value is
        // ignored and only makes the list re-emit.
        return Flowable.combineLatest(
            treeSingle.toFlowable(),
            geoPointRepository.getPoints(parentId),
            geoPointAvailableSubject.toFlowable(BackpressureStrategy.LATEST),
            Function3<List<TreeNode>, List<GeoPoint>, List<Location>, List<TreeNode>> { nodes, points, _ ->
                treeSingle.trace { strings.StringDecoder.decode(-1266790694317007L) }
                // Location nodes come first. For parentId 5 and points with locationId 5, 7 and 5,
                // the two points of location 5 are appended and the one of location 7 is dropped.
                nodes + points
                    .filter { point -> point.locationId == parentId }
                    .map { point ->
                        TreeNode(point).apply {
                            index = 0
                        }
                    }
            }
        )
    }

    /**
     * Changes the given Location objects in place and only ever sets flags to false. Membership
     * depends on availableNodes alone. Example: ids 1, 2, 3 with available [1, 2] and geo [1] flag
     * 3 as outside the tree, flag 2 and 3 as without geo points, and return [1, 2].
     */
    private fun markAvailableNodes(
        nodes: List<Location>,
        availableNodes: List<Location>,
        availableGeoPoints: List<Location>,
    ): List<Location> {
        for (location in nodes) {
            if (availableNodes.find {
                    it.id == location.id
                } == null && !skipAvailabilityCheck) {
                location.inUserAvailableTree = false
            }
            if (availableGeoPoints.find {
                    it.id == location.id
                } == null && !skipAvailabilityCheck) {
                location.isGeoPointAvailable = false
            }
        }
        return nodes.filter { location ->
            availableNodes.find {
                it.id == location.id
            } != null || skipAvailabilityCheck
        }
    }

    /**
     * Removes from the tree every leaf whose title fails [validate] and every branch left without children.
     * A removed node is taken out of [parentNode]'s children together with its siblings of the same title.
     *
     * @param validate must return true if the title should be kept
     * @return true if the node was removed
     */
    fun removeRecurs(
        node: TreeNode,
        parentNode: TreeNode?,
        validate: (String?) -> Boolean
    ): Boolean {
        // Matches siblings by equal title (Location) or name (GeoPoint), not by identity; for any
        // other data type every sibling matches.
        val replacementNode: (TreeNode) -> Boolean = {
            if (node.data is Location) {
                (it.data as? Location)?.title == (node.data as? Location)?.title
            } else if (node.data is GeoPoint) {
                (it.data as? GeoPoint)?.name == (node.data as? GeoPoint)?.name
            } else true
        }
        var removeNode = false
        // A node holding neither type has a null title, which is handed to validate as null.
        val title = (node.data as? Location)?.title ?: (node.data as? GeoPoint)?.name
        // Null children count as a leaf.
        if (node.children.isNullOrEmpty()) {
            // A GeoPoint leaf with id 0 is never removed; for a Location leaf the cast yields
            // null, which differs from 0, so validate alone decides.
            if (!validate(title) && (node.data as? GeoPoint)?.id != 0.toLong()) {
                removeNode = true
            }
            if (removeNode) {
                if (parentNode != null) {
                    val siblings = parentNode.children?.toMutableList()
                    siblings?.removeAll(replacementNode)
                    parentNode.children = siblings
                }
                return true
            } else {
                return false
            }
        } else {
            // A branch whose own title passes validate keeps all its children; otherwise each
            // child is pruned recursively.
            if (!validate(title)) {
                val children = node.children.toMutableList()
                children.removeAll { childNode ->
                    removeRecurs(childNode, node, validate)
                }
                node.children = children
            }
            // A branch left without children is removed as well, so pruning can climb up through
            // ancestors that lost every child.
            if (node.children.isNullOrEmpty()) {
                if (parentNode != null) {
                    val siblings = parentNode.children?.toMutableList()
                    siblings?.removeAll(replacementNode)
                    parentNode.children = siblings
                }
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Runs only when the JVM finalizes this object, so the init subscription lives until then.
     */
    protected fun finalize() {
        disposables.dispose()
    }

    companion object {

        /** The zip step of getNodes: marks and filters the children by the two availability lists. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun markAvailableNodes(children: Any?, interactor: TreeInterractor, nodes: List<*>, availableNodes: List<*>, availableGeoPoints: List<*>): List<Location> {
            // Repeats the trace of the zip step in getNodes.
            children.trace { strings.StringDecoder.decode(-1275011261721551L) }
            // The casts are unchecked; an element of another type fails only when it is read as a
            // Location.
            return interactor.markAvailableNodes(nodes as List<Location>, availableNodes as List<Location>, availableGeoPoints as List<Location>)
        }

        /** buildTree for a pair of any typed lists (the search step hands the pair on untyped). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun buildTreeRoot(pair: Pair<*, *>): TreeNode = buildTree(pair as Pair<List<Location>, List<GeoPoint>>)

        /**
         * Builds a tree rooted at the location with the lowest id and adds the geopoints
         * of each location under it, followed by an empty geopoint if geopoints are available
         */
        fun buildTree(pair: Pair<List<Location>, List<GeoPoint>>): TreeNode {
            // The root is the location with the lowest id; with an empty list minByOrNull gives
            // null and the root holds null data.
            val rootNode = TreeNode(pair.first.minByOrNull { it.id })
            rootNode.index = 0
            a_2.buildLocationTree(rootNode, pair.first)
            a_2.forEachAcceptedInTree(rootNode, { it.data is Location }) { node ->
                val children = node.children
                val geoPointNodes = pair.second
                    .filter { point -> point.locationId == (node.data as Location).id }
                    .map { point ->
                        TreeNode(point).apply {
                            // Geo point nodes sit one level below their location. Example: a
                            // location at index 1 gets point nodes at index 2.
                            index = node.index + 1
                        }
                    }
                // Points are appended after the children already there.
                node.children = children + geoPointNodes
                val emptyInstance = GeoPoint.emptyInstance
                // The empty geo point is tagged with this location's id.
                emptyInstance.locationId = (node.data as Location).id
                val emptyNode = TreeNode(emptyInstance).apply {
                    index = node.index + 1
                }
                val emptyNodes = listOf(emptyNode)
                // The empty node is appended only when the location's isGeoPointAvailable flag is
                // true.
                if ((node.data as Location).isGeoPointAvailable) {
                    node.children = node.children + emptyNodes
                }
            }
            return rootNode
        }

        fun addSearchNodes(
            searchStrings: List<String>,
            treeInterractor: TreeInterractor,
            rootNode: TreeNode,
        ): TreeNode {
            // Strings that parse as Int go to the number pass. The rest are kept only if they are
            // longer than two characters and unequal to the decoded constant. Example: ["12",
            // "lenina", "ab"] gives searchText ["lenina"] and numbers ["12"].
            val searchText = arrayListOf<String>()
            for (it in searchStrings) {
                if (it.toIntOrNull() != null) continue
                if (it.length > 2 && it != strings.StringDecoder.decode(-1273697001728975L)) {
                    searchText.add(it)
                }
            }
            // Each word prunes the tree in turn, so a leaf survives only if every word matches its
            // title or an ancestor's title matched.
            searchText.forEach { searchPart ->
                treeInterractor.removeRecurs(
                    rootNode,
                    null
                ) { locationName ->
                    val isValid = locationName != null &&
                        locationName.lowercase(Locale.getDefault())
                            .contains(searchPart.lowercase(Locale.getDefault()))
                    treeInterractor.trace {
                        "$locationName${strings.StringDecoder.decode(-1275122930871247L)}$searchPart${strings.StringDecoder.decode(-1275187355380687L)}$isValid"
                    }
                    return@removeRecurs isValid
                }
            }
            val numbers = arrayListOf<String>()
            for (it in searchStrings) {
                if (it.toIntOrNull() != null) {
                    numbers.add(it)
                }
            }
            // For each number, the query result replaces the node's children, so with several
            // numbers only the last query's locations remain.
            a_2.forEachInTree(rootNode) { node ->
                if (node.data is Location) {
                    // The number is wrapped in % on both sides before it is handed to the query.
                    numbers.forEach { searchNumber ->
                        val locations = treeInterractor.locationsRepository.database.locationsDao()
                            .getLocationsBySearchNumber(
                                (node.data as Location).id,
                                "%$searchNumber%"
                            )
                        locations.trace { strings.StringDecoder.decode(-1267387694771151L) }
                        for (location in locations) {
                            val isAvailable = treeInterractor.userAvailableTreeSubject.value?.find {
                                it.id == location.id
                            }
                            // The same flag rules as markAvailableNodes, but read from the
                            // subjects' current values; with no value yet, find yields null and
                            // the flag is cleared unless the check is skipped.
                            if (isAvailable == null && !treeInterractor.skipAvailabilityCheck) {
                                location.inUserAvailableTree = false
                            }
                            val geoPointAvailable = treeInterractor.geoPointAvailableSubject.value?.find {
                                it.id == location.id
                            }
                            if (geoPointAvailable == null && !treeInterractor.skipAvailabilityCheck) {
                                location.isGeoPointAvailable = false
                            }
                        }
                        // Without a user tree value, every location is dropped here unless
                        // skipAvailabilityCheck is set.
                        node.children = locations
                            .filter { location ->
                                treeInterractor.userAvailableTreeSubject.value?.find {
                                    it.id == location.id
                                } != null || treeInterractor.skipAvailabilityCheck
                            }
                            .sortedBy { it.title?.toIntOrNull() }
                            .map { location ->
                                if (location.type == Location.Type.HOUSE) {
                                    // The prefix is added after sorting, so it does not affect the
                                    // order.
                                    location.title = strings.StringDecoder.decode(-1274422851201999L) + location.title
                                }
                                TreeNode(location).apply {
                                    // Search results sit one level below their location and start
                                    // collapsed.
                                    index = node.index + 1
                                    expanded = false
                                }
                            }
                    }
                    // With no numbers, every location node is collapsed; otherwise its expanded
                    // state is left as is.
                    if (numbers.isEmpty()) {
                        node.expanded = false
                    }
                }
            }
            // Prunes by number text; "12" keeps titles such as "12" and "112".
            numbers.forEach { searchPart ->
                treeInterractor.removeRecurs(
                    rootNode,
                    null
                ) { locationName ->
                    val isValid = locationName != null &&
                        locationName.lowercase(Locale.getDefault())
                            .contains(searchPart.lowercase(Locale.getDefault()))
                    treeInterractor.trace {
                        "$locationName${strings.StringDecoder.decode(-1275337679236047L)}$searchPart${strings.StringDecoder.decode(-1275402103745487L)}$isValid"
                    }
                    return@removeRecurs isValid
                }
            }
            // The root is mutated in place and returned even if pruning rejected it, since
            // removeRecurs cannot detach a node without a parent.
            return rootNode
        }
    }
}
