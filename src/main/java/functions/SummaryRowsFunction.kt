package functions

import com.quadatro.core.data.model.VoterUI
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The summary table's rows of an organization: each leaf's members (one pending list a leaf, as
 * SummaryCountMapper gives them), waited for in leaf order and put one after another.
 */
class SummaryRowsFunction : Function<List<Any>, List<VoterUI>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(leaves: List<Any>): List<VoterUI> =
        leaves.flatMap { (it as Single<List<VoterUI>>).blockingGet() }

    companion object {
        @JvmField
        val INSTANCE = SummaryRowsFunction()
    }
}
