package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Location;

import java.util.List;

/**
 * Location-specific queries, declared on top of BaseDao<Location>.
 */
public interface LocationDao extends BaseDao<Location> {

    uh.v_2<List<Location>> observeLocationsByCodeAndName(String code, String name);

    /**
     * id is a boxed Long here and in observeLocationsById, so these two accept null.
     * observeLocationsByPoll takes a primitive long.
     */
    uh.v_2<List<Location>> observeLocationsByIdAndName(Long id, String name);

    uh.v_2<List<Location>> observeLocationsByCode(String code);

    uh.v_2<List<Location>> observeLocationsById(Long id);

    uh.v_2<List<Location>> observeLocationsByIds(List<Long> ids);

    uh.v_2<List<Location>> observeActiveLocationsByIds(List<Long> ids);

    uh.v_2<List<Location>> observeLocationsByGroupIds(List<Long> groupIds);

    uh.v_2<List<Location>> observeLocationsByPollIds(List<Long> pollIds);

    uh.v_2<List<Location>> observeLocationsByPoll(long pollId);

    uh.v_2<List<Location>> observeLocationsByFilter(String query, String state, long pollId);

    List<Location> getLocationsByPollAndName(long pollId, String locationName);

    uh.v_2<List<Location>> observeLocationsByName(String locationName);

    void deleteAllLocations();

    void insertLocations(List<Location> locations);
}
