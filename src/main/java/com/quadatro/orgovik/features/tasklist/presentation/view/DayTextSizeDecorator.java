/*
 * Shrinks the day-of-month label of a date-picker calendar cell. The picker calls decorate once
 * per cell, and the same 11-unit text size is applied whatever the date is.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view;

import android.widget.TextView;

import com.savvi.rangedatepicker.CalendarCellDecorator;
import com.savvi.rangedatepicker.CalendarCellView;

import java.util.Date;

public final class DayTextSizeDecorator
implements
CalendarCellDecorator {

  @Override
  public void decorate(CalendarCellView cellView, Date date) {
    TextView view = cellView.getDayOfMonthTextView();

    if (view != null) {

      // TextView.setTextSize(float) reads the value as scaled pixels (sp), so the label follows
      // the user's font-size setting.
      view.setTextSize(11f);

    }
    // The view is written back even when it was null.
    cellView.setDayOfMonthTextView(view);
  }
}
