package com.quadatro.core.data.db;

import com.quadatro.core.data.model.GeoCategory;

import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Basic writes come from BaseDao; the lookups below accept ids as either a List or a Set.
 */
public interface GeoCategoryDao extends BaseDao<GeoCategory> {

    GeoCategory getById(long id);

    Single<List<GeoCategory>> observeByIdList(List<Long> ids);

    Single<List<GeoCategory>> observeActiveByIds(List<Long> ids);

    List<GeoCategory> getByIdSet(Set<Long> ids);

    Single<List<GeoCategory>> observeByIdSet(Set<Long> ids);

    void insertAll(List<GeoCategory> categories);

    void deleteAll();

    Single<List<GeoCategory>> observeAll();

    // The parents and the children of the given categories.
    Single<List<GeoCategory>> observeParentsByIds(List<Long> ids);

    Single<List<GeoCategory>> observeChildsByIds(List<Long> ids);

    GeoCategory findCategory(long id);

    void insertCategories(List<GeoCategory> categories);

    /** All geo categories, under the callers' name. */
    default Single<List<GeoCategory>> query() {
        return observeAll();
    }

    /** The categories above the given ones (observeParentsByIds under the lookup's name). */
    default Single<List<GeoCategory>> getParentsOfGeoCategories(List<Long> ids) {
        return observeParentsByIds(ids);
    }

    /** The categories under the given ones (observeChildsByIds under the lookup's name). */
    default Single<List<GeoCategory>> getChildsOfGeoCategories(List<Long> ids) {
        return observeChildsByIds(ids);
    }
}
