package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.annotation.Keep

import com.quadatro.core.data.model.VoterUI

import java.io.Serializable

@Keep
data class FlatFilter(val type: FlatFilterType, val customUser: VoterUI?) :
    Serializable {
    /**
     * The filter the members screen hands back with the users picked there; PASSED_BY_ME compares
     * flats with the signed-in user, so no picked user is kept.
     */
    constructor(type: FlatFilterType, users: List<com.quadatro.core.data.model.User>) : this(type, null)

    companion object
}
