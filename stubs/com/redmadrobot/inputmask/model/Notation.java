// Stand-in for RedMadRobot input-mask-android (not on Maven Central): formats an EditText by a bracket mask.
package com.redmadrobot.inputmask.model;

/** A mask character of its own: the characters it accepts and whether it may be left out. */
public class Notation {
    public final char character;
    public final String characterSet;
    public final boolean isOptional;

    public Notation(char character, String characterSet, boolean isOptional) {
        this.character = character;
        this.characterSet = characterSet;
        this.isOptional = isOptional;
    }
}
