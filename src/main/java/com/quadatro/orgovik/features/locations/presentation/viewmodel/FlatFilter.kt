package com.quadatro.orgovik.features.locations.presentation.viewmodel

import androidx.annotation.Keep

import com.quadatro.core.data.model.VoterUI

import java.io.Serializable

@Keep
data class FlatFilter(val type: FlatFilterType, val customUser: VoterUI?) :
    Serializable {
    companion object
}
