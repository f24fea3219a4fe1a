// Stand-in for florent37 ShapeOfView (com.github.florent37 package not on Maven Central): a layout clipped to a rounded rectangle.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundRectView extends FrameLayout {
    public RoundRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The corner radius is fixed at 8dp here, whereas ShapeOfView reads each corner's radius
        // from layout attributes.
        final float radius = 8f * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
