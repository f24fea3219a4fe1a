// Stand-in for the Linphone SIP SDK (not on Maven Central): a core with no network that registers nothing and places no call.
package org.linphone.core;

public class Address {
    private final String uri;

    Address(String uri) {
        this.uri = uri;
    }

    public String asStringUriOnly() {
        return uri;
    }
}
