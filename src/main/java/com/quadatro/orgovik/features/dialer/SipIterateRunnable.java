/*
 * Runnable that, for the ITERATE instance, lets the dialer's Linphone core process its pending
 * work with one iterate call. The NO_OP instance does nothing.
 */
package com.quadatro.orgovik.features.dialer;

import org.linphone.core.Core;

public final class SipIterateRunnable implements Runnable {


    public static final SipIterateRunnable ITERATE = new SipIterateRunnable(0);
    public static final SipIterateRunnable NO_OP = new SipIterateRunnable(1);

    /**
     * 0 selects the iterate call, and any other value, such as NO_OP's 1, makes run return at
     * once.
     */
    public final int kind;
    public SipIterateRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SIPDialer dialer = SIPDialer.INSTANCE;
                    Core core = dialer.getCore();
                    // The core can be null, and then this tick is skipped without error.
                    if (core != null) {
                        core.iterate();
                        return;
                    }
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

}
