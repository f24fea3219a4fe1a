package com.quadatro.orgovik.features.requests.presentation.steps.view.delegates;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * One class serves two click sites. target must match the chosen kind, or the cast throws
 * ClassCastException.
 */
public final class StepsClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs.
    public final int kind;
    public final Object target;

    public StepsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            // Any kind other than 0 goes to the date chip, so target must then be a
            // AdapterDelegateLayoutContainerViewHolder.
            default:
                TimeInputDelegateKt.onDateChipClick((AdapterDelegateLayoutContainerViewHolder) this.target, view);
        }
    }
}
