package com.quadatro.orgovik.features.locations.data

import android.content.Context
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.DispatchingCallback
import com.quadatro.orgovik.App
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.internal.operators.flowable.y
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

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
    return y(
      FlowableFromIterable((ids ?: emptyList()).chunked(999))
        .j(DispatchingCallback(this, 1))
    ).l(GeoMapper.FLATTEN)
  }

  fun fetchChildren(ids: List<Long>): Single<List<Location>> {
    // Locks on this loader, not on the repository.
    return synchronized(this) {
      repository.getChildsOfLocation(ids)
    }
  }

}
