package com.quadatro.orgovik.features.locations.data

import android.content.Context
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.orgovik.App
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

import com.quadatro.core.data.db.LocationDao
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LocationsLoader(private val repository: LocationsRepository) {

  companion object {
    /**
     * Shared by every loader instance.
     */
    private val flag = AtomicBoolean()
    private val items = ArrayList<Any>()
    private val updates = BehaviorSubject.createDefault(Unit)
    fun getFlag() = flag
  }

  private val prefs = App.getInstance().applicationContext.getSharedPreferences(
    strings.StringDecoder.decode(-1760935271656399L),
    Context.MODE_PRIVATE
  )

  // Queries in chunks of 999 ids and joins the results into one list
  fun fetchLocationsInChunks(ids: List<Long>?): Single<List<Location>> {
    // Null ids count as an empty list. 2500 ids make chunks of 999, 999 and 502.
    return FlowableFromIterable((ids ?: emptyList()).chunked(999))
        .concatMapSingle(DispatchingCallback(this, 1) as io.reactivex.functions.Function<List<Long>, Single<List<Location>>>)
    .toList().map { GeoMapper(1).apply(it) as List<Location> }
  }

  /** The same chunked lookup, as the analytics screens call it for the user's locations. */
  fun loadLocations(ids: List<Long>?): Single<List<Location>> = fetchLocationsInChunks(ids)

  /** The stored locations, written through their dao. */
  val dao: LocationsStore = LocationsStore(repository.database.filterDao())

  /** The same dao, as the interactor's readers name it. */
  val locationDao: LocationDao get() = repository.database.filterDao()

  /** The locations of the ids, in chunks (the copy the sync keeps). */
  fun fetchLocations(ids: List<Long>?): Single<List<Location>> = fetchLocationsInChunks(ids)

  /** Keeps the rows in the loaders' shared list and tells its readers; gives the rows back. */
  fun store(list: List<*>): Single<List<*>> = Single.fromCallable {
    synchronized(items) { items.addAll(list.filterNotNull()) }
    updates.onNext(Unit)
    list
  }

  /** The loaders' shared list, again after every store. */
  fun observeAll(): Flowable<List<*>> =
    updates.toFlowable(BackpressureStrategy.LATEST).map { synchronized(items) { items.toList() } }

  fun fetchChildren(ids: List<Long>): Single<List<Location>> {
    // Locks on this loader, not on the repository.
    return synchronized(this) {
      repository.getChildsOfLocation(ids)
    }
  }

}
