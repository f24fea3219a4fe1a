/*
 * A Provider whose get() branches on switchId. Id 0 returns the CoreModule's application and
 * rejects null with a NullPointerException. Every other id builds a new PreferencesStore around
 * the OrganizerApi taken from a source provider. Nothing is cached, so CoreComponentImpl wraps its
 * id 0 instance in DoubleCheck to keep a single application.
 */
package com.quadatro.core.DI;

import com.quadatro.core.data.OrganizerApi;

import preferences.PreferencesStore;
import strings.StringDecoder;

import java.util.Objects;
import javax.inject.Provider;

public final class SwitchingProvider implements Provider {
    public final Object source;
    public final int switchId;

    public SwitchingProvider(Object source, int switchId) {
        this.switchId = switchId;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                CoreModule coreModuleInstance = (CoreModule) source;
                return Objects.requireNonNull(
                        coreModuleInstance.getApplication(),
                        StringDecoder.decode(-331286687706063L)
                );
            default:
                // Every id other than 0 lands here, so source must be a Provider whose get() yields
                // an OrganizerApi.
                OrganizerApi organizerApi = (OrganizerApi) ((Provider) source).get();
                return new PreferencesStore(organizerApi);
        }
    }
}
