/*
 * Builds a new Regex from a decoded pattern each time it is called.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import strings.StringDecoder

internal val VoterNameRegexFactory: () -> Regex
               = { Regex(StringDecoder.decode(-1881134226402255L)) }
