package app.input.mask


/**
 * Passes B before A, reversing the order compareValues gives.
 */
class AffinityComparator : Comparator<MaskAffinity> {
    override fun compare(maskAffinityA: MaskAffinity, maskAffinityB: MaskAffinity): Int =
        compareValues(maskAffinityB.affinity, maskAffinityA.affinity)
}
