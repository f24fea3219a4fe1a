/*
 * Builds, once at class initialization, a table indexed by FilterOperator ordinal. The five listed
 * operators get 1 through 5, and any other constant keeps the array default of 0.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view;

import com.quadatro.orgovik.features.supporters.data.FilterOperator;

// Maps FilterOperator ordinals to the case numbers of switches over the operator.
public final class FilterOperatorMapping {
    public static final int[] $SwitchMap$com$pbsw$orgovik$features$supporters$data$FilterOperator;

    static {
        // Sizing from values() makes every ordinal a valid index, including constants left
        // unmapped here.
        int[] mapping = new int[FilterOperator.values().length];
        mapping[FilterOperator.EQUAL.ordinal()] = 1;
        mapping[FilterOperator.GREATER.ordinal()] = 2;
        mapping[FilterOperator.GREATER_OR_EQUAL.ordinal()] = 3;
        mapping[FilterOperator.LESS.ordinal()] = 4;
        mapping[FilterOperator.LESS_OR_EQUAL.ordinal()] = 5;
        $SwitchMap$com$pbsw$orgovik$features$supporters$data$FilterOperator = mapping;
    }
}
