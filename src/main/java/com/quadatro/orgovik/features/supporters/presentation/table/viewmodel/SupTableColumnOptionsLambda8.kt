/*
 * Wraps collectColumnOptions so a column index yields that column's options, with the view model
 * and groups fixed when constructed.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import kotlin.jvm.internal.Lambda

internal class SupTableColumnOptionsLambda8(val viewModel: SupTableViewModel,
	val pair: Pair<TableFilterState, List<SupporterGroup>>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The argument must be a Number, or the cast throws before delegation.
     */
    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt());

    /**
     * pair.first is carried but unused.
     */
    fun invoke(i: Int): List<String> = SupTableViewModel.collectColumnOptions(viewModel, pair.second, i);
}
