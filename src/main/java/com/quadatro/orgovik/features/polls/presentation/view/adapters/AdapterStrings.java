/*
 * Holds seventeen strings that are decoded once, when the class is first initialized, and are
 * exposed as one shared list.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdapterStrings {

    /**
     * Read by position, so the order of entries is part of its contract.
     */
    public static final List<String> values;

    static {
        // Inserting or removing an entry shifts the index of every later string, which changes
        // what any index-based lookup returns.
        values = CollectionsKt.listOf(new String[]{
                strings.StringDecoder.decode(-1449490013154255L),
                strings.StringDecoder.decode(-1449571617532879L),
                strings.StringDecoder.decode(-1449880855178191L),
                strings.StringDecoder.decode(-1450190092823503L),
                strings.StringDecoder.decode(-1450400546221007L),
                strings.StringDecoder.decode(-1450610999618511L),
                strings.StringDecoder.decode(-1450718373800911L),
                strings.StringDecoder.decode(-1451001841642447L),
                strings.StringDecoder.decode(-1451298194385871L),
                strings.StringDecoder.decode(-1451500057848783L),
                strings.StringDecoder.decode(-1451714806213583L),
                strings.StringDecoder.decode(-1451916669676495L),
                strings.StringDecoder.decode(-1452148597910479L),
                strings.StringDecoder.decode(-1452466425490383L),
                strings.StringDecoder.decode(-1452595274509263L),
                strings.StringDecoder.decode(-1452900217187279L),
                strings.StringDecoder.decode(-1453072015879119L)
        });
    }

}
