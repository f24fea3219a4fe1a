// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Holds its settings and listeners; with no network it places no call, so it is never in one. */
public class Core {
    private final String configPath;
    private final String factoryConfigPath;
    private final Context context;
    private final List<CoreListenerStub> listeners = new ArrayList<>();
    private final NatPolicy natPolicy = new NatPolicy();
    private String userCertificatesPath;
    private boolean echoLimiterEnabled = true;
    private float micGainDb;
    private boolean started;

    Core(String configPath, String factoryConfigPath, Context context) {
        this.configPath = configPath;
        this.factoryConfigPath = factoryConfigPath;
        this.context = context;
    }

    public void addListener(CoreListenerStub listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public String getUserCertificatesPath() {
        return userCertificatesPath;
    }

    public void setUserCertificatesPath(String path) {
        userCertificatesPath = path;
    }

    public NatPolicy getNatPolicy() {
        return natPolicy;
    }

    public void enableEchoLimiter(boolean enable) {
        echoLimiterEnabled = enable;
    }

    public void setMicGainDb(float gain) {
        micGainDb = gain;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Runs pending work; the stand-in has none. */
    public void iterate() {}

    public void clearAllAuthInfo() {}

    public void clearProxyConfig() {}

    public void terminateAllCalls() {}

    public boolean inCall() {
        return false;
    }

    public Address createAddress(String address) {
        return new Address(address);
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    /** Without a network the call cannot be placed: null, as the SDK answers a failed invite. */
    public Call inviteAddressWithParams(Address address, CallParams params) {
        return null;
    }
}
