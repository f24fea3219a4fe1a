package com.quadatro.core.data.db;

import com.quadatro.core.data.model.GeoPoint;
import com.quadatro.core.data.model.GeoPointChanges;
import com.quadatro.core.data.model.GeoPointExt;
import i1.e;
import uh.g_2;
import uh.v_2;

import java.util.List;

/**
 * Lookups return GeoPointExt, while the writes inherited from BaseDao take plain GeoPoint.
 * observePointsByQuery is the only query that yields plain points.
 */
public interface GeoPointDao extends BaseDao<GeoPoint> {
	GeoPointExt getById(long id);

	List<GeoPointExt> getAll();

	g_2<List<GeoPointExt>> observeByQuery(e query);

	g_2<List<GeoPoint>> observePointsByQuery(e query);

	g_2<List<GeoPointExt>> observeByParentId(long parentId);

	g_2<List<GeoPointExt>> observeByIds(List<Long> ids);

	v_2<GeoPointExt> observeById(long point);

	void updateChanges(GeoPointChanges changes);

	void applyChanges(GeoPointChanges changes);

	void applyAllChanges(GeoPointChanges... change);
}
