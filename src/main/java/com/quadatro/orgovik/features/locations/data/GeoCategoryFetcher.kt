/*
 * Looks up the parent and child categories of a list of ids through the category dao of the
 * source's database, and pairs the two lists. Single.zip emits only after both lookups succeed,
 * and it fails if either one fails.
 */
package com.quadatro.orgovik.features.locations.data

import android.content.Context
import com.quadatro.core.system.extensions.getChunkedSingle
import com.quadatro.orgovik.App
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import java.util.concurrent.atomic.AtomicBoolean

class GeoCategoryFetcher(private val source: LocationsDataSource) {

  companion object {
    /**
     * Companion state is shared by every instance, so getFlag returns the same AtomicBoolean to
     * all callers.
     */
    private val flag = AtomicBoolean()
    private val items = ArrayList<Any>()
    private val updates = BehaviorSubject.createDefault(Unit)
    fun getFlag() = flag
  }

  /**
   * Opened when the fetcher is built, so App.getInstance must already be set up by then.
   */
  private val prefs = App.getInstance().applicationContext
      .getSharedPreferences(strings.StringDecoder.decode(-1759152860228559L), Context.MODE_PRIVATE)


  fun zipGeoCategories(ids: List<Long>): SingleSource<*> {
    val parents = synchronized(this) {
      ids.getChunkedSingle(source.database.categoryDao()::observeParentsByIds)
    }
    val childs = synchronized(this) {
      ids.getChunkedSingle(source.database.categoryDao()::observeChildsByIds)
    }
    return Single.zip(parents, childs, BiFunction { parentList: List<Any?>, childList: List<Any?> -> parentList to childList })
  }



}
