/*
 * Maps a column index to its FilterOperator by passing the captured filter state, pair.first, to
 * SupTableViewModel.getFilterOperator, and the group list in pair.second goes unused.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import kotlin.jvm.internal.Lambda

internal class SupTableFilterOperatorLambda14(val viewModel: SupTableViewModel,
	val pair: Pair<TableFilterState, List<SupporterGroup>>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * This typed overload is where the bridge below lands after unboxing.
     */
    fun invoke(i: Int): FilterOperator = SupTableViewModel.getFilterOperator(viewModel, pair.first, i);

    /**
     * Null or non-Number input fails the cast, and 1.9 becomes index 1.
     */
    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt());
}
