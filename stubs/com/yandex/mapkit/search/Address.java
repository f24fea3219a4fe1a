// Stand-in for Yandex MapKit (not on Maven Central): keeps map state, renders no tiles, reports no location or search result.
package com.yandex.mapkit.search;

import java.util.List;

public class Address {
    private final String formattedAddress;
    private final List<Component> components;

    Address(String formattedAddress, List<Component> components) {
        this.formattedAddress = formattedAddress;
        this.components = components;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public List<Component> getComponents() {
        return components;
    }

    public static class Component {
        public enum Kind { LOCALITY, STREET, HOUSE }

        private final String name;
        private final List<Kind> kinds;

        Component(String name, List<Kind> kinds) {
            this.name = name;
            this.kinds = kinds;
        }

        public String getName() {
            return name;
        }

        public List<Kind> getKinds() {
            return kinds;
        }
    }
}
