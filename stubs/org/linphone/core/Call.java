// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

public class Call {
    public enum State { Idle, OutgoingInit, OutgoingProgress, Connected, StreamsRunning, Error, End, Released }

    private final Address remoteAddress;

    Call(Address remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public void sendDtmfs(String dtmfs) {}
}
