// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

/** Listener of a core; every callback does nothing unless overridden. */
public class CoreListenerStub {
    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {}

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {}

    public void onCallLogUpdated(Core core, CallLog callLog) {}
}
