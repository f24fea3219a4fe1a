package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Location;

import java.util.List;

/**
 * Location-specific queries, declared on top of BaseDao<Location>.
 */
public interface LocationDao extends BaseDao<Location> {

    io.reactivex.Single<List<Location>> observeLocationsByCodeAndName(String code, String name);

    /**
     * id is a boxed Long here and in observeLocationsById, so these two accept null.
     * observeLocationsByPoll takes a primitive long.
     */
    io.reactivex.Single<List<Location>> observeLocationsByIdAndName(Long id, String name);

    io.reactivex.Single<List<Location>> observeLocationsByCode(String code);

    io.reactivex.Single<List<Location>> observeLocationsById(Long id);

    io.reactivex.Single<List<Location>> observeLocationsByIds(List<Long> ids);

    io.reactivex.Single<List<Location>> observeActiveLocationsByIds(List<Long> ids);

    io.reactivex.Single<List<Location>> observeLocationsByGroupIds(List<Long> groupIds);

    io.reactivex.Single<List<Location>> observeLocationsByPollIds(List<Long> pollIds);

    io.reactivex.Single<List<Location>> observeLocationsByPoll(long pollId);

    io.reactivex.Single<List<Location>> observeLocationsByFilter(String query, String state, long pollId);

    List<Location> getLocationsByPollAndName(long pollId, String locationName);

    io.reactivex.Single<List<Location>> observeLocationsByName(String locationName);

    void deleteAllLocations();

    void insertLocations(List<Location> locations);

    // Queries by the location type as stored (the JSON text of the enum constant, so the type
    // arrives already in double quotes) and by place in the tree.
    io.reactivex.Single<List<Location>> searchByType(String query, String type);

    io.reactivex.Single<List<Location>> searchByTypeInParent(String query, String type, long parentId);

    io.reactivex.Single<List<Location>> getChildsOfType(long parentId, String type);

    io.reactivex.Single<List<Location>> getByType(String type);

    io.reactivex.Single<List<Location>> getAllUnder(long parentId);

    io.reactivex.Single<List<Location>> observeNearestChildsByIds(List<Long> ids);

    /** Locations whose title is LIKE the query (the caller wraps it in %). */
    io.reactivex.Single<List<Location>> search(String query);

    io.reactivex.Flowable<List<Location>> getChildrenAsFlowableNoFilter(long parentId);
}
