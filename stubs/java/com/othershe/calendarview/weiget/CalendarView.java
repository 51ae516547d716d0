package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Stand-in for the CalendarView library's (com.othershe:CalendarView, not served) month view: one
 * page per month from 1900.1 to 2100.12, each a grid of 6 weeks, Sunday first, whose day cells are
 * inflated from the given layout and filled by the adapter. Tapping a day marks it as chosen.
 */
public class CalendarView extends ViewPager {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private int[] initDate;
    private int[] chosenDate;
    private int itemLayoutId;
    private CalendarViewAdapter calendarViewAdapter;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(@NonNull Context context) {
        super(context);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param date "year.month", e.g. "2026.3" */
    public CalendarView setInitDate(String date) {
        initDate = parse(date);
        return this;
    }

    /** @param date "year.month.day", e.g. "2026.3.9" */
    public CalendarView setSingleDate(String date) {
        chosenDate = parse(date);
        return this;
    }

    public CalendarView setOnCalendarViewAdapter(int layoutId, CalendarViewAdapter adapter) {
        itemLayoutId = layoutId;
        calendarViewAdapter = adapter;
        return this;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void init() {
        setAdapter(new MonthAdapter());
        // setInitDate and setOnCalendarViewAdapter must come first; "2026.3" gives page (2026 -
        // 1900) * 12 + 3 - 1 = 1514, and dates outside 1900 to 2100 are not clamped.
        setCurrentItem((initDate[0] - START_YEAR) * 12 + initDate[1] - 1, false);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }

    /** Builds the page of the month at position: six rows of seven cells. */
    private View createMonthPage(int position) {
        int year = START_YEAR + position / 12;
        int month = position % 12 + 1;
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this steps back to the Sunday that opens the grid: April
        // 1 2026 is a Wednesday (4), so it moves back 3 days to March 29.
        cal.add(Calendar.DATE, 1 - cal.get(Calendar.DAY_OF_WEEK));

        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            page.addView(week, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int col = 0; col < 7; col++) {
                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH) + 1;
                // Months compare as year * 12 + month, so March 29 on the April 2026 page is type
                // 0 and May days are type 2.
                int type = y * 12 + m < year * 12 + month ? 0 : (y == year && m == month ? 1 : 2);
                DateBean bean = new DateBean(y, m, cal.get(Calendar.DAY_OF_MONTH), type);
                cal.add(Calendar.DATE, 1);

                View cell = inflater.inflate(itemLayoutId, week, false);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cell.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
                week.addView(cell);
                cell.setTag(bean);
                calendarViewAdapter.convertView(cell, bean);
                markCell(cell);
                cell.setOnClickListener(v -> {
                    // chosenDate is shared by all pages, so every page the pager still holds is
                    // re-marked, including the same day shown greyed on a neighbouring month.
                    chosenDate = bean.getSolar();
                    for (int i = 0; i < getChildCount(); i++) {
                        markPage((ViewGroup) getChildAt(i));
                    }
                    if (singleChooseListener != null) {
                        singleChooseListener.onSingleChoose(v, bean);
                    }
                });
            }
        }
        return page;
    }

    private void markPage(ViewGroup page) {
        for (int row = 0; row < page.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) page.getChildAt(row);
            for (int col = 0; col < week.getChildCount(); col++) {
                markCell(week.getChildAt(col));
            }
        }
    }

    /** Gives the chosen day's cell a rounded green background and every other cell none. */
    private void markCell(View cell) {
        DateBean bean = (DateBean) cell.getTag();
        if (chosenDate != null && Arrays.equals(bean.getSolar(), chosenDate)) {
            GradientDrawable background = new GradientDrawable();
            // The chosen colour and the 8 dp corner are fixed here and cannot be set through
            // attributes.
            background.setColor(0x335CDA97);
            background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            cell.setBackground(background);
        } else {
            cell.setBackground(null);
        }
    }

    /**
     * ViewPager alone fills the height it is offered; with wrap_content it takes the height of its
     * pages instead. All pages have six rows, so the tallest page is the current one.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager add its pages.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (END_YEAR - START_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createMonthPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
