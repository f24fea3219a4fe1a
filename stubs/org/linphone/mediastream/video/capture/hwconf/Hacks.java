// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.mediastream.video.capture.hwconf;

public final class Hacks {
    private Hacks() {}

    /** Whether the device has an echo canceller of its own; none is known here. */
    public static boolean hasBuiltInEchoCanceller() {
        return false;
    }
}
