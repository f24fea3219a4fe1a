// Stand-in for PageIndicatorView by romandanylyk (not on Maven Central): the indicator's orientations.
package com.rd.draw.data;

public enum Orientation { HORIZONTAL, VERTICAL }
