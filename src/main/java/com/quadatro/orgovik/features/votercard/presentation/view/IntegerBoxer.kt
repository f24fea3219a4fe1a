/*
 * Identity function on Int that returns its argument unchanged, for any place that expects an
 * (Int) -> Int.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

object IntegerBoxer : (Int) -> Int {

    override fun invoke(input: Int): Int = input
}
