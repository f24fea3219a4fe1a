/*
 * Click listener that hands every click to the fragment's onViewClick and passes the clicked view
 * along. Both switch branches do the same work, so the result is the same for any kind value.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    /**
     * Picks a switch branch, but 0 and every other value end in the same onViewClick call.
     */
    public final int kind;
    public final ReportFragment fragment;

    public ReportClickListener(ReportFragment reportFragment, int i) {
        this.kind = i;
        this.fragment = reportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                int i = ReportFragment.initialValue;
                reportFragment.onViewClick(view);
                return;
            default:
                ReportFragment reportFragment2 = this.fragment;
                int i2 = ReportFragment.initialValue;
                reportFragment2.onViewClick(view);
                return;
        }
    }

}
