package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter;

import android.app.Dialog;
import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

/**
 * One class serves two click sites. target must match the chosen kind, or the cast throws
 * ClassCastException.
 */
public final class FilterClickListener implements android.view.View.OnClickListener {
    // Selects which of the two click handlers runs.
    public final int kind;
    public final Object target;

    public FilterClickListener(Object value, int i) {
        this.kind = i;
        this.target = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ItemFilterOperatorKt.cancelSetValuePopup((Dialog) target, view);
                break;
            // Every kind except 0 goes to the spinner click, so target must then be a
            // AdapterDelegateLayoutContainerViewHolder.
            default:
                ItemFilterSpinnerDelegateKt.onSpinnerClick((AdapterDelegateLayoutContainerViewHolder) target, view);
        }
    }
}
