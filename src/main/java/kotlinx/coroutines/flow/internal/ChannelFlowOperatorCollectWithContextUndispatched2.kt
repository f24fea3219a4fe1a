/*
 * Wraps a ChannelFlowOperator as a suspend callable that takes a FlowCollector and forwards it to
 * the operator's m.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFlowOperatorCollectWithContextUndispatched2(private val outer: ChannelFlowOperator<Any?, Any?>){
    suspend operator fun invoke(collector: FlowCollector<Any?>){
        outer.m(collector)
    }
}
