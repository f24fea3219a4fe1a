/*
 * Supplies one fixed set of three decoded option strings for any column, reading no view-model
 * state.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.viewmodel

import kotlin.jvm.internal.Lambda
import strings.StringDecoder

internal object SupTableFixedOptionsLambda3: Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cast still requires a Number even though the value is then discarded.
     */
    override fun invoke(o: Any?): Any? = invoke((o as Number).toInt());

    /**
     * The index is ignored, and each call decodes all three strings again and builds a fresh list.
     */
    fun invoke(i: Int): List<String> = listOf(*arrayOf(
            StringDecoder.decode(-1209444290980815L),
            StringDecoder.decode(-1209491535621071L),
            StringDecoder.decode(-1209543075228623L)
        ));
}
