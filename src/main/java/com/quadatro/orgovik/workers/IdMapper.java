/*
 * Translates entity ids through shared, thread-safe maps, with one map for each kind: flats,
 * voters, others, location nodes and geo points. Only negative ids are looked up. A negative id
 * found in its kind's map is replaced by the mapped value; any other id is returned unchanged.
 * toSubjectId picks the map by the subject's runtime type. The maps are public, static and
 * mutable, so an entry written anywhere is seen by every lookup in the process.
 */
package com.quadatro.orgovik.workers;

import com.quadatro.core.data.model.BaseSurveySubject;
import com.quadatro.core.data.model.FlatUI;
import com.quadatro.core.data.model.GeoPointUI;
import com.quadatro.core.data.model.LocationNodeUI;
import com.quadatro.core.data.model.OtherUI;
import com.quadatro.core.data.model.VoterUI;

import java.util.concurrent.ConcurrentHashMap;

public final class IdMapper {

    public static final IdMapper INSTANCE = null;

    /**
     * The lookups below only ever read negative keys.
     */
    public static final ConcurrentHashMap<Long, Long> flatIds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> voterIds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> otherIds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> locationNodeIds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> geoPointIds = new ConcurrentHashMap<>();

    public static final long toFlatId(long id) {
        // Example: if flatIds holds -5 → 42, toFlatId(-5) gives 42, toFlatId(-6) gives -6, and
        // toFlatId(7) gives 7 without a lookup.
        if (id < 0) {
            Long mappedId = flatIds.get(id);

            // An absent key makes get return null rather than throw, so the id falls through
            // unchanged.
            if (mappedId != null) return mappedId;
        }

        return id;
    }

    public static final long toVoterId(long id) {
        if (id < 0) {
            Long mappedId = voterIds.get(id);

            if (mappedId != null) return mappedId;
        }

        return id;
    }

    public static final long toOtherId(long id) {
        if (id < 0) {
            Long mappedId = otherIds.get(id);

            if (mappedId != null) return mappedId;
        }

        return id;
    }

    public static final long toLocationNodeId(long id) {
        if (id < 0) {
            Long mappedId = locationNodeIds.get(id);

            if (mappedId != null) return mappedId;
        }

        return id;
    }

    public static final long toGeoPointId(long id) {
        if (id < 0) {
            Long mappedId = geoPointIds.get(id);

            if (mappedId != null) return mappedId;
        }

        return id;
    }

    /**
     * Null maps to 0. A subject of any other type keeps its own id with no lookup.
     */
    public static final long toSubjectId(BaseSurveySubject subject) {
        if (subject instanceof FlatUI) {
            return toFlatId(((FlatUI) subject).getId());
        } else if (subject instanceof VoterUI) {
            return toVoterId(((VoterUI) subject).getId());
        } else if (subject instanceof OtherUI) {
            return toOtherId(((OtherUI) subject).getId());
        } else if (subject instanceof GeoPointUI) {
            return toGeoPointId(((GeoPointUI) subject).getId());
        } else if (subject instanceof LocationNodeUI) {
            return toLocationNodeId(((LocationNodeUI) subject).getId());
        } else if (subject == null) {
            return 0L;
        } else {
            return subject.getId();
        }
    }

    /**
     * Accessors exist for three of the five maps; the flat and voter maps are reached through
     * their public fields.
     */
    public static final ConcurrentHashMap<Long, Long> getGeoPointIds() {
        return geoPointIds;
    }

    public static final ConcurrentHashMap<Long, Long> getLocationNodeIds() {
        return locationNodeIds;
    }

    public static final ConcurrentHashMap<Long, Long> getOtherIds() {
        return otherIds;
    }

}
