package com.quadatro.orgovik.features.polls.presentation.view.adapters;

import java.util.List;

/**
 * The list holds 17 entries. Their order follows the array order.
 */
public final class AdapterStrings {

    public static final List<String> values;

    static {
        // The list is built once, when the class loads.
        values = c8.a_2.n0(new String[]{
                th.a_2.a(-1449490013154255L),
                th.a_2.a(-1449571617532879L),
                th.a_2.a(-1449880855178191L),
                th.a_2.a(-1450190092823503L),
                th.a_2.a(-1450400546221007L),
                th.a_2.a(-1450610999618511L),
                th.a_2.a(-1450718373800911L),
                th.a_2.a(-1451001841642447L),
                th.a_2.a(-1451298194385871L),
                th.a_2.a(-1451500057848783L),
                th.a_2.a(-1451714806213583L),
                th.a_2.a(-1451916669676495L),
                th.a_2.a(-1452148597910479L),
                th.a_2.a(-1452466425490383L),
                th.a_2.a(-1452595274509263L),
                th.a_2.a(-1452900217187279L),
                th.a_2.a(-1453072015879119L)
        });
    }

}
