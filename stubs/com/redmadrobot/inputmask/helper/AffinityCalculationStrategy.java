// Stand-in for RedMadRobot input-mask-android (not on Maven Central): formats an EditText by a bracket mask.
package com.redmadrobot.inputmask.helper;

/** How well a mask fits the text, when several masks are offered. */
public enum AffinityCalculationStrategy { WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY }
