package com.quadatro.core.data.db;

import androidx.paging.DataSource;

import com.quadatro.core.data.model.VoterExt;

/**
 * The paged-voter factory of VoterDaoImpl: each source it creates reads its rows' converters and
 * change lookups through the DAO held here.
 */
public abstract class VoterRowsOwner extends DataSource.Factory<Integer, VoterExt> {
    public final VoterDaoImpl dao;

    protected VoterRowsOwner(VoterDaoImpl dao) {
        this.dao = dao;
    }
}
