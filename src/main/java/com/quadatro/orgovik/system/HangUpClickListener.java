/*
 * A single shared click handler ends every call on the SIP dialer's core, when a core exists, and
 * then clears the dialer's stored DTMF sequence.
 */
package com.quadatro.orgovik.system;

import android.view.View;

import com.quadatro.orgovik.features.dialer.SIPDialer;

import org.linphone.core.Core;

public final class HangUpClickListener implements View.OnClickListener {

    public static final HangUpClickListener INSTANCE = new HangUpClickListener();

    @Override
    public final void onClick(View it) {
        Core core = SIPDialer.INSTANCE.getCore();

        if (core != null) {
            core.terminateAllCalls();
        }

        // Runs even when there is no core.
        SIPDialer.INSTANCE.setDtmfSequence(null);
    }

}
