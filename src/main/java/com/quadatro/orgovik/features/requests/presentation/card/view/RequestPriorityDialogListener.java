/*
 * Applies a priority chosen in a dialog to a request card. On click it reads the number picker in
 * the dialog view and treats its value as a one-based position in the item list. It then stores
 * the chosen string in the view model's draft and shows it in the priority text view.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.quadatro.orgovik.R;
import com.quadatro.orgovik.system.widget.FastNumberPickerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import strings.StringDecoder;

public final class RequestPriorityDialogListener implements DialogInterface.OnClickListener {
    public final View view;
    public final List items;
    public final RequestCardFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A picker value of 0 means nothing was chosen, so the draft and the text stay unchanged.
        if(((FastNumberPickerView)this.view.findViewById(R.id.numberPicker)).getValue() != 0) {
            // One-based lookup: value 2 picks items[1]. getOrNull gives null for any position
            // outside the list, such as 4 with three items.
            Object selected = CollectionsKt.getOrNull(this.items, ((FastNumberPickerView)this.view.findViewById(R.id.numberPicker)).getValue() - 1);
            if (selected == null) {
                // The checked Exception goes out through sneakyThrow, so onClick needs no throws
                // clause.
                throw sneakyThrow(new Exception(StringDecoder.decode(-1677423927552975L)));
            } else {
                // Items are cast to String, so the list must hold only strings.
                String item = (String)selected;
                this.fragment.getViewModel().getDraft().set(RequestPriorityPropertyKt.getRequestPriorityProperty(), item);
                ((TextView)this.fragment._$_findCachedViewById(R.id.tvPriority)).setText(item);
            }
        } else {
            StringDecoder.decode(-1677376682912719L);
        }
    }

    public RequestPriorityDialogListener(View view, List items, RequestCardFragment fragment) {
        this.view = view;
        this.items = items;
        this.fragment = fragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
