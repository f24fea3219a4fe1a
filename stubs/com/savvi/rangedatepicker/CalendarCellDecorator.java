// Stand-in for savvi range date picker (not on Maven Central): changes a day cell as it is shown.
package com.savvi.rangedatepicker;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
