/*
 * Singleton supplier that returns the StringDecoder result for one fixed constant on every call.
 */
package com.quadatro.orgovik.features.locations.presentation.view

object ShowAddFlatPopupTitle : () -> String {
    override operator fun invoke(): String = strings.StringDecoder.decode(-1807020270742479L)
}
