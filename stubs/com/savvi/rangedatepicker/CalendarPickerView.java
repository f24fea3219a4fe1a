// Stand-in for savvi range date picker (not on Maven Central): a scrolling list of month grids to pick days from.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Months from the first to the last allowed one; a tap picks a day, or in RANGE mode the ends of a range. */
public class CalendarPickerView extends RecyclerView {
    public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDates.clear();
            getAdapter().notifyDataSetChanged();
            return this;
        }
    }

    private final List<Date> months = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private DateFormat monthNameFormat;
    private Typeface titleTypeface;
    private Date minDate;
    private Date maxDate;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
    }

    /** Offers the days from minDate up to, not including, maxDate. */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale, DateFormat monthNameFormat) {
        this.timeZone = timeZone;
        this.locale = locale;
        this.monthNameFormat = monthNameFormat;
        // A null minDate fails here with NullPointerException, and a minDate after maxDate just
        // leaves no months; the library's init instead throws IllegalArgumentException for a null
        // date or for a minDate after maxDate.
        this.minDate = dayStart(minDate);
        this.maxDate = maxDate;
        months.clear();
        Calendar month = calendar(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            months.add(month.getTime());
            month.add(Calendar.MONTH, 1);
        }
        selectedDates.clear();
        getAdapter().notifyDataSetChanged();
        return new FluentInitializer();
    }

    public void scrollToDate(Date date) {
        Calendar wanted = calendar(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = calendar(months.get(i));
            if (month.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && month.get(Calendar.MONTH) == wanted.get(Calendar.MONTH)) {
                scrollToPosition(i);
                return;
            }
        }
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators == null ? Collections.<CalendarCellDecorator>emptyList() : decorators;
        getAdapter().notifyDataSetChanged();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        getAdapter().notifyDataSetChanged();
    }

    /** The picked days in time order; in RANGE mode every day from the first end to the last. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>(selectedDates);
        Collections.sort(dates);
        return dates;
    }

    private Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTime(date);
        return calendar;
    }

    private Date dayStart(Date date) {
        Calendar calendar = calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void onDayTapped(Date day) {
        switch (selectionMode) {
            case SINGLE:
                selectedDates.clear();
                selectedDates.add(day);
                break;
            case MULTIPLE:
                if (!selectedDates.remove(day)) selectedDates.add(day);
                break;
            case RANGE:
                if (selectedDates.size() != 1 || day.before(selectedDates.get(0))) {
                    selectedDates.clear();
                    selectedDates.add(day);
                } else {
                    Calendar next = calendar(selectedDates.get(0));
                    selectedDates.clear();
                    while (!next.getTime().after(day)) {
                        selectedDates.add(next.getTime());
                        next.add(Calendar.DAY_OF_MONTH, 1);
                    }
                }
                break;
        }
        getAdapter().notifyDataSetChanged();
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @Override
        public int getItemCount() {
            return months.size();
        }

        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MonthHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            holder.bind(months.get(position));
        }
    }

    private class MonthHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final CalendarCellView[] cells = new CalendarCellView[42];

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout month = (LinearLayout) itemView;
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            month.addView(title);
            for (int week = 0; week < 6; week++) {
                LinearLayout row = new LinearLayout(context);
                for (int day = 0; day < 7; day++) {
                    CalendarCellView cell = new CalendarCellView(context);
                    cells[week * 7 + day] = cell;
                    row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                }
                month.addView(row);
            }
        }

        void bind(Date monthStart) {
            title.setText(monthNameFormat == null ? monthStart.toString() : monthNameFormat.format(monthStart));
            if (titleTypeface != null) title.setTypeface(titleTypeface);
            Calendar day = calendar(monthStart);
            int month = day.get(Calendar.MONTH);
            int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
            day.add(Calendar.DAY_OF_MONTH, -offset);
            for (CalendarCellView cell : cells) {
                final Date date = day.getTime();
                boolean inMonth = day.get(Calendar.MONTH) == month;
                boolean selectable = inMonth && !date.before(minDate) && date.before(maxDate);
                TextView text = cell.getDayOfMonthTextView();
                text.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
                text.setEnabled(selectable);
                boolean selected = inMonth && selectedDates.contains(date);
                cell.setSelected(selected);
                cell.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
                cell.setOnClickListener(selectable ? v -> onDayTapped(date) : null);
                cell.setClickable(selectable);
                if (inMonth) {
                    for (CalendarCellDecorator decorator : decorators) decorator.decorate(cell, date);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }
}
