package com.quadatro.uikit.thirdparty;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Head image of a card that moves up at half the speed of the scrolled body below it. */
public class ParallaxScrimageView extends AppCompatImageView {

    private static final float PARALLAX_FACTOR = 0.5f;

    public ParallaxScrimageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Offset is the body's scroll (negated): the image follows it, slowed down, and never moves below its place. */
    public void setOffset(int offset) {
        setTranslationY(Math.min(0, offset) * PARALLAX_FACTOR);
    }
}
