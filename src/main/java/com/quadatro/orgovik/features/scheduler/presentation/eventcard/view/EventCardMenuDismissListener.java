/*
 * A single shared dismiss listener for the event card's popup menu; on dismiss it only reads an
 * EventCardFragment constant.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view;

import android.widget.PopupMenu;

public final class EventCardMenuDismissListener implements PopupMenu.OnDismissListener {
    public static final EventCardMenuDismissListener instance = new EventCardMenuDismissListener();

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        int i = EventCardFragment.DEFAULT_VALUE;
    }
}
