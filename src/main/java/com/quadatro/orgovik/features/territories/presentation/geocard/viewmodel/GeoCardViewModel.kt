/*
 * Keeps a geo card's current point and that point's categories in BehaviorSubjects, so late
 * subscribers get the latest value. A point must be pushed through geoPoint.onNext before the
 * categories can load, because the category query reads that point's category id set. The query
 * result is pushed into categoriesSubject, and every subscription is collected so finalize can
 * dispose of them together.
 */
package com.quadatro.orgovik.features.territories.presentation.geocard.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.system.extensions.onErrorStub
import com.quadatro.core.system.extensions.subscribeAndTraceSingle
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class GeoCardViewModel(
    val treeInteractor: TreeInterractor,
    spr: SharedPreferences
) : ViewModel() {

    /**
     * Holds every category subscription until finalize.
     */
    private val compositeDisposable = CompositeDisposable()
    var geoPointSubject = BehaviorSubject.create<GeoPoint>()
    var categoriesSubject = BehaviorSubject.create<List<GeoCategory>>()

    /** The categories of the card's point, as the card's category list reads them. */
    val geoCategoriesSubject: BehaviorSubject<List<GeoCategory>> get() = categoriesSubject

    /** The card's current point, as the card's screens and listeners read it. */
    val geoPoint = CurrentPoint()

    /**
     * All three readers return the subject's latest point, or null before any onNext.
     */
    inner class CurrentPoint {
        val value: GeoPoint? get() = geoPointSubject.value
        fun currentValue(): GeoPoint? = geoPointSubject.value
        fun current(): GeoPoint? = geoPointSubject.value
        fun onNext(point: GeoPoint) = geoPointSubject.onNext(point)
    }

    /**
     * Throws a NullPointerException if no point has been emitted yet. Each call adds another
     * subscription, and each one stays alive until finalize.
     */
    fun updateGeoCategories(): Disposable =
        treeInteractor.geoPointRepository.database.categoryDao()
            .observeByIdSet(geoPointSubject.value!!.geoCategoryIdSet)
            .applySchedulersMaybe()
            .subscribeAndTraceSingle(onErrorStub) { categories ->
                categoriesSubject.onNext(categories)
            }.also { compositeDisposable.add(it) }

    /** The same reload, under the name the card's category list calls. */
    fun loadGeoCategories(): Disposable = updateGeoCategories()

    fun finalize() {
        // Once disposed, the composite also disposes of any subscription added to it later, so
        // loading after this does not deliver categories.
        compositeDisposable.dispose()
    }
}
