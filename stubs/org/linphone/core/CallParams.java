// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

public class CallParams {
    private boolean audioEnabled = true;
    private boolean videoEnabled;

    public void enableAudio(boolean enable) {
        audioEnabled = enable;
    }

    public void enableVideo(boolean enable) {
        videoEnabled = enable;
    }
}
