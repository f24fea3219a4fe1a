// Stand-in for savvi range date picker (not on Maven Central): one day cell of the month grid.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {
    private TextView dayOfMonthTextView;

    public CalendarCellView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        setDayOfMonthTextView(text);
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        if (textView == dayOfMonthTextView) return;
        if (dayOfMonthTextView != null) removeView(dayOfMonthTextView);
        dayOfMonthTextView = textView;
        if (textView != null && textView.getParent() == null) {
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
