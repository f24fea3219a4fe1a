// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

public class NatPolicy {
    private boolean stunEnabled;
    private String stunServer;

    public void enableStun(boolean enable) {
        stunEnabled = enable;
    }

    public void setStunServer(String server) {
        stunServer = server;
    }
}
