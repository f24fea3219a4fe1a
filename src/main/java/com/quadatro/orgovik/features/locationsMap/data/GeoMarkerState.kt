package com.quadatro.orgovik.features.locationsMap.data

import strings.StringDecoder
import java.io.Serializable

data class GeoMarkerState(
    // `linkedMapOf` to retain order
    var state: MutableMap<String, Boolean>,
    var selectedOnly: Boolean
) : Serializable {

    /**
     * Replaces the generated data-class toString, keeping state and selectedOnly in the output.
     */
    override fun toString() =
        StringDecoder.decode(-1159042849762255L) + state +
            StringDecoder.decode(-1159137339042767L) + selectedOnly + ')'

    companion object {
        /** A fresh state of the houses map (MapFragment's filter menu starts from it). */
        fun get(): GeoMarkerState = defaultState()

        /** A fresh state of the geo points map (GeoMapFragment's filter menu starts from it). */
        fun create(): GeoMarkerState = secondaryState()

        /**
         * Builds a new map on every call, so mutating one state never alters another.
         */
        fun defaultState(): GeoMarkerState {

            // Four entries in insertion order; only the first starts true.
            val originalState: MutableMap<String, Boolean> = linkedMapOf(
                StringDecoder.decode(-1159206058519503L) to true,
                StringDecoder.decode(-1159266188061647L) to false,
                StringDecoder.decode(-1159339202505679L) to false,
                StringDecoder.decode(-1159416511917007L) to false,
            )
            return GeoMarkerState(originalState, false)
        }

         fun secondaryState(): GeoMarkerState {

            // Only the third entry starts true here, and selectedOnly is false as in defaultState.
            val originalState: MutableMap<String, Boolean> = linkedMapOf(
                StringDecoder.decode(-1159549655903183L) to false,
                StringDecoder.decode(-1159614080412623L) to false,
                StringDecoder.decode(-1159682799889359L) to true,
                StringDecoder.decode(-1159742929431503L) to false,
            )
            return GeoMarkerState(originalState, false)
        }
    }
}
