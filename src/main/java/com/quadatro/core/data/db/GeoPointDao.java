/*
 * Declares reads and writes for GeoPoint rows on top of BaseDao: blocking and Flowable or Single
 * lookups by id, id list, parent id or a caller-built query, most returning GeoPointExt, plus
 * writes that take GeoPointChanges.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.GeoPoint;
import com.quadatro.core.data.model.GeoPointChanges;
import com.quadatro.core.data.model.GeoPointExt;
import androidx.sqlite.db.SupportSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface GeoPointDao extends BaseDao<GeoPoint> {
	GeoPointExt getById(long id);

	List<GeoPointExt> getAll();

	Flowable<List<GeoPointExt>> observeByQuery(SupportSQLiteQuery query);

	Flowable<List<GeoPoint>> observePointsByQuery(SupportSQLiteQuery query);

	Flowable<List<GeoPointExt>> observeByParentId(long parentId);

	Flowable<List<GeoPointExt>> observeByIds(List<Long> ids);

	Single<GeoPointExt> observeById(long point);

	void updateChanges(GeoPointChanges changes);

	void applyChanges(GeoPointChanges changes);

	void applyAllChanges(GeoPointChanges... change);

	/** Stores the points (the sync's and the tree's name for insert). */
	default void insertAll(java.util.List<GeoPoint> points) {
		// toArray sizes the array to the list, so an empty list still makes one insert call, with
		// no entities.
		insert(points.toArray(new GeoPoint[0]));
	}
}
