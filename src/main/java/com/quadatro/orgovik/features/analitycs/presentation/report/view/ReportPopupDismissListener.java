/*
 * One shared, stateless instance serves as a popup menu dismiss listener, and its callback makes
 * no change to the menu or the fragment.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view;

import android.widget.PopupMenu;

public final class ReportPopupDismissListener implements PopupMenu.OnDismissListener {
    public static final ReportPopupDismissListener INSTANCE = new ReportPopupDismissListener();

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu menu) {
        int i = ReportFragment.initialValue;
    }
}
