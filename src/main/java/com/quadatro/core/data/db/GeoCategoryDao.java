package com.quadatro.core.data.db;

import com.quadatro.core.data.model.GeoCategory;

import java.util.List;
import java.util.Set;

import reactive.SingleValue;

/**
 * Basic writes come from BaseDao; the lookups below accept ids as either a List or a Set.
 */
public interface GeoCategoryDao extends BaseDao<GeoCategory> {

    GeoCategory getById(long id);

    SingleValue<List<GeoCategory>> observeByIdList(List<Long> ids);

    SingleValue<List<GeoCategory>> observeActiveByIds(List<Long> ids);

    List<GeoCategory> getByIdSet(Set<Long> ids);

    SingleValue<List<GeoCategory>> observeByIdSet(Set<Long> ids);

    void insertAll(List<GeoCategory> categories);

    void deleteAll();

    SingleValue<List<GeoCategory>> observeAll();
}
