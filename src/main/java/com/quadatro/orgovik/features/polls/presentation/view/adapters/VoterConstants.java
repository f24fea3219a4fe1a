/*
 * Exposes DEFAULT_POSITION, set to 0 when the class is initialized.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters;

public final class VoterConstants {

    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
        strings.StringDecoder.decode(-1472532512697295L);
    }

}
