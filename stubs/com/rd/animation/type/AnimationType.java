// Stand-in for PageIndicatorView by romandanylyk (not on Maven Central): the indicator's animation kinds.
package com.rd.animation.type;

public enum AnimationType { NONE, WORM }
