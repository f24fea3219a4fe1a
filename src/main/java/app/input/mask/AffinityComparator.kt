package app.input.mask

import sorting.CollatorHelper

/**
 * Passes B before A, reversing the order CollatorHelper.compare gives.
 */
class AffinityComparator : Comparator<MaskAffinity> {
    override fun compare(maskAffinityA: MaskAffinity, maskAffinityB: MaskAffinity): Int =
        CollatorHelper.compare(maskAffinityB.affinity, maskAffinityA.affinity)
}
