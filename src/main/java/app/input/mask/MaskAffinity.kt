/*
 * Pairs a mask with its affinity score for ranking candidates.
 */
package app.input.mask

import app.input.mask2.b_2

data class MaskAffinity(val mask: b_2, val affinity: Int)
