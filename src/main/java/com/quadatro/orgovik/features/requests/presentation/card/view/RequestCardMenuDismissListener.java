/*
 * A single shared dismiss listener for the request card's popup menu; on dismiss it only reads a
 * RequestCardFragment constant.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view;

import android.widget.PopupMenu;

public final class RequestCardMenuDismissListener implements PopupMenu.OnDismissListener {
    public static final RequestCardMenuDismissListener instance = new RequestCardMenuDismissListener();

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        int i = RequestCardFragment.DEFAULT_INDEX;
    }
}
