/*
 * Adapts a flow of VoterExt into VoterUI by converting each element's merged value with
 * toVoterUI(null); element order and completion follow the source.
 */
package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.VoterUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mappers.toVoterUI

class VoterMappingFlow(
    private val source: Flow<VoterExt>
) : Flow<VoterUI> {

    override suspend fun collect(collector: FlowCollector<VoterUI>) {
        source.collect { value ->
            collector.emit(value.merged.toVoterUI(null))
        }
    }
}
