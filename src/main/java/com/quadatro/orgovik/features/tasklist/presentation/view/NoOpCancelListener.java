/*
 * Supplies a single shared dialog cancel listener whose callback does nothing, so a dialog can be
 * given a listener object without reacting to cancellation.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

import android.content.DialogInterface;

public final class NoOpCancelListener
    implements DialogInterface.OnCancelListener {

    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override public final void onCancel(DialogInterface dialog) {
    }
}
