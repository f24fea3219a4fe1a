/*
 * Declares data access for location records on top of BaseDao: blocking and reactive reads of
 * plain and extended records, a varargs bulk insert, and insert, delete and update of separate
 * change records.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.LocationInfo;
import com.quadatro.core.data.model.LocationInfoChanges;
import com.quadatro.core.data.model.LocationInfoExt;

import java.util.List;

public interface LocationInfoDao extends BaseDao<LocationInfo> {
    LocationInfoExt getExt(long locationId);

    io.reactivex.Single<LocationInfoExt> observeExt(long locationId);

    io.reactivex.Flowable<List<LocationInfo>> observeAll();

    List<LocationInfoExt> getAllExt();

    void insertLocations(LocationInfo... locations);

    /**
     * Returns a long from inserting a change record; the implementation decides what that value
     * holds.
     */
    long insertChanges(LocationInfoChanges changesItem);

    void deleteChanges(LocationInfoChanges changesItem);

    void updateChanges(LocationInfoChanges changesItem);
}
