/*
 * Turns an Int column index into option strings by delegating to
 * SupTableViewModel.collectColumnOptions with the captured groups.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import kotlin.jvm.internal.Lambda

internal class SupTableColumnOptionsLambda2(val viewModel: SupTableViewModel,
	val pair: Pair<TableFilterState, List<SupporterGroup>>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Anything other than a Number, including null, throws at this cast.
     */
    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt());

    /**
     * Only the group half of the pair is passed on.
     */
    fun invoke(i: Int): List<String> = SupTableViewModel.collectColumnOptions(viewModel, pair.second, i);
}
