/*
 * Contract for storing users and their change records and for reading UserExt values, both once
 * and as RxJava or Kotlin Flow streams.
 */
package com.quadatro.core.data.db;

import com.quadatro.core.data.model.User;
import com.quadatro.core.data.model.UserChanges;
import com.quadatro.core.data.model.UserExt;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface UserDao {

    void insertUser(User value);

    long insertUserAndGetId(User value);

    void insertChanges(UserChanges userChanges);

    long insertChangesAndGetId(UserChanges userChanges);

    void updateChanges(UserChanges userChanges);

    io.reactivex.Flowable<List<UserExt>> observeAll();

    Flow<List<UserExt>> observeAllFlow();

    UserExt getUserExt();

    // The callers' names for all users with their changes.
    default io.reactivex.Flowable<List<UserExt>> getUsers() {
        return observeAll();
    }

    /**
     * Flow counterpart of getUsers; forwards to observeAllFlow unchanged.
     */
    default Flow<List<UserExt>> getUsersFlow() {
        return observeAllFlow();
    }
}
