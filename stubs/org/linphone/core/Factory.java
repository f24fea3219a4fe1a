// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();
    private boolean debugMode;
    private String logTag;

    private Factory() {}

    public static Factory instance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean enable, String tag) {
        debugMode = enable;
        logTag = tag;
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(configPath, factoryConfigPath, context);
    }
}
