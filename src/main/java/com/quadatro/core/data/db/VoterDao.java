/*
 * Declares voter storage operations: voters and their per-poll records, pending change rows, paged
 * sources for lists, and reads in three styles (RxJava Flowable, Kotlin Flow and a suspend call).
 * The default methods at the end are built on the abstract ones. getVoterPollExt reorders its
 * arguments into getVoterPoll. getChangeIds collects ids from getPendingVoterPollChanges.
 * deleteAll takes one list from allVoters and passes its ids to deleteVotersByIds, and insertAll
 * calls insertVoter once per voter.
 */
package com.quadatro.core.data.db;

import androidx.paging.DataSource;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterExtInv;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectBySync;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The four default methods at the end run no queries of their own; each works only through the
 * abstract methods above them.
 */
public interface VoterDao {
    void upsertVoters(Voter... voters);

    void updateVoter(Voter voter);

    DataSource.Factory<Integer, VoterExt> getVoterPagingSource();

    DataSource.Factory<Integer, VoterExt> getVoterPagingSourceAll();

    /**
     * The caller builds the whole query, and the returned factory pages the VoterExt rows it
     * yields.
     */
    DataSource.Factory<Integer, VoterExt> getVoterPagingSourceByQuery(androidx.sqlite.db.SupportSQLiteQuery simpleSQLQuery);

    List<Long> getAllVoterIds();

    List<VoterExt> getVotersBySurvey(long surveyId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersInPoll(long pollId, long voterId);

    io.reactivex.Flowable<List<Voter>> observeVoterEntities(long voterId);

    /**
     * A Kotlin suspend function as seen from Java. The returned Object is either the name or the
     * coroutine suspension marker, in which case the name arrives later through the continuation.
     */
    Object getVoterName(long voterId, Continuation<? super String> continuation);

    Voter getVoterEntityById(long voterId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersByChannel(long channelId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersForPoll(long pollId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersByPoll(long pollId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersByIssue(long pollId);

    io.reactivex.Flowable<List<VoterExt>> observeVotersBySurvey(long surveyId);

    io.reactivex.Flowable<List<VoterExt>> observeAllVoters();

    io.reactivex.Flowable<VoterPollExt> observeVoterPoll(long voterId, long pollId);

    VoterPollExt getVoterPoll(long voterId, long pollId);

    Flow<List<VoterPollExt>> streamVoterPoll(long voterId, long pollId);

    List<VoterPollExt> getVoterPollsByVoterId(long voterId);

    List<VoterPollExt> getAllVoterPolls();

    io.reactivex.Flowable<List<VoterPollExt>> observeVoterPollsByIds(long voterId, List<Long> pollIds);

    /**
     * getChangeIds below reads its ids from this list.
     */
    List<VoterPollChanges> getPendingVoterPollChanges();

    void upsertVoterChanges(VoterChanges... voterChanges);

    void updateVoterChange(VoterChanges voterChanges);

    void addVoterPoll(VoterPoll voterPoll);

    void deleteVoterPoll(VoterPoll voterPoll);

    long insertVoterPoll(VoterPoll voterPoll);

    void updateVoterPollChange(VoterPollChanges item);

    void deleteVoterPollChange(VoterPollChanges item);

    long insertVoterPollChange(VoterPollChanges item);

    void deleteVoterChangesByIds(List<Long> voterIds);

    void deleteVoterPollChangesByIds(List<Long> issueIds);

    List<VoterExtInv> getInvitedVoters();

    VoterExt getVoterByCode(String code);

    VoterExt getVoterById(long voterId);

    /**
     * insertAll below calls this once per voter and discards the returned id.
     */
    long insertVoter(Voter voter);

    void updateVotersFromSync(VoterUpdateObjectBySync... voters);

    void insertVotersFromSync(VoterInsertObjectBySync... voters);

    void updateVotersFromRequest(VoterUpdateObjectByRequestMember... voters);

    void insertVotersFromRequest(VoterInsertObjectByRequestMember... voters);

    /**
     * deleteAll below passes this the ids of every voter in the first list that allVoters emits.
     */
    void deleteVotersByIds(List<Long> ids);

    long insertVoterChange(VoterChanges voterChanges);

    Flow<List<VoterExt>> streamVotersByGroup(long surveyId);

    Flow<List<VoterExt>> streamVotersBySurvey(long surveyId);

    Flow<VoterExt> streamVoterByCode(String voterCode);

    /** The paged voter rows of a query built by the caller (tables voter and voter changes). */
    DataSource.Factory<Integer, VoterExt> rawQueryPaged(androidx.sqlite.db.SupportSQLiteQuery query);

    /**
     * deleteAll takes the first emission of this Flowable as the full voter list.
     */
    io.reactivex.Flowable<List<VoterExt>> allVoters();

    io.reactivex.Flowable<List<VoterExt>> votersByEmployeeId(long employeeId);

    io.reactivex.Flowable<List<VoterExt>> getVotersByHouse(long houseId);

    /** getVoterPoll under the name the upload tasks call it by. */
    default VoterPollExt getVoterPollExt(long taskId, long voterId) {
        // The arguments are swapped: getVoterPollExt(7, 3) calls getVoterPoll(3, 7), so the task
        // id is passed in the poll id's place.
        return getVoterPoll(voterId, taskId);
    }

    /** The ids of the pending voter poll changes (the sync keeps or deletes them). */
    default List<Long> getChangeIds() {
        // The ids keep the order of the pending list, and with no pending changes the result is an
        // empty list.
        List<Long> ids = new java.util.ArrayList<>();
        for (VoterPollChanges changes : getPendingVoterPollChanges()) ids.add(changes.getId());
        return ids;
    }

    /** Empties the voters (the sync then stores the server's list with insertAll). */
    default void deleteAll() {
        List<Long> ids = new java.util.ArrayList<>();
        // blockingFirst waits on the calling thread for the first list the Flowable emits. The ids
        // are a snapshot from that moment, so voters stored after it are not deleted.
        for (VoterExt ext : allVoters().blockingFirst()) ids.add(ext.getVoter().getId());
        // All ids go in one call. With no voters stored, deleteVotersByIds receives an empty list.
        deleteVotersByIds(ids);
    }

    /**
     * Inserts one voter at a time through insertVoter and keeps none of the returned ids. An empty
     * list does nothing.
     */
    default void insertAll(List<Voter> voters) {
        for (Voter voter : voters) insertVoter(voter);
    }
}
