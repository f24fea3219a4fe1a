/*
 * An equality predicate using Kotlin ==, so null equals only null.
 */
package com.evrencoskun.tableview.adapter

internal object AutoNotifyEquals : (Any?, Any?) -> Boolean {

    override fun invoke(p1: Any?, p2: Any?) = p1 == p2
}
