/*
 * Builds and shows a bottom popup of three cyclic wheels for year, month and day, and writes the
 * chosen date into a TextView as year-month-day. selectTime inflates the layout, wires the
 * dismiss, cancel and confirm taps, fills each wheel's TimeWheelViewAdapter with numbers, and sets
 * the starting positions from the TextView's text or from today. Each time a wheel stops
 * scrolling, the date is rebuilt from the three positions. A date before mDate is written to the
 * TextView; a later one moves that wheel back to today's value. setDay resizes the day list to the
 * selected month's length.
 */
package com.belvavia.buyer.utils.dateSelector;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectTimeUtil {

    /**
     * Value of index 0 on the year wheel; every index-to-year conversion adds it and every
     * year-to-index conversion subtracts it.
     */
    private static final int START_YEAR = 2000;
    /**
     * Last year on the year wheel, inclusive; together with START_YEAR this gives 33 items, 2000
     * through 2032.
     */
    private static int END_YEAR = 2032;
    /**
     * Cut-off for accepting a scrolled date, created once when the class is initialized and shared
     * by every popup.
     */
    private static Date mDate = new Date();
    private static DecimalFormat mDf = new DecimalFormat("00");
    /**
     * Holds the most recently inflated popup content; each selectTime call replaces it.
     */
    private static RelativeLayout mPopView;
    /**
     * When false, selectTime still sets the popup's content and tap handlers but neither shows it
     * nor sets up the wheels.
     */
    public static boolean isShow = true;

    /**
     * selectTv is both the source of the initial date and the target of every accepted choice;
     * mPop receives the inflated content and is shown at the bottom of parent.
     */
    public static void selectTime(final TextView selectTv, final LayoutInflater mInflater, Context context, final PopupWindow mPop, View parent) {
        //选择时间操作
        //当前时间
        Calendar calendar = Calendar.getInstance();
        // Today's values are captured once here, and the scroll listeners later snap back to these
        // rather than to the moment of scrolling.
        final int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which matches the month wheel's indexes directly.
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        //大月份
        String[] date2 = {"1", "3", "5", "7", "8", "10", "12"};
        //小月份
        String[] date4 = {"4", "6", "9", "11"};
        // The month numbers are kept as strings because setDay looks them up with String.valueOf
        // of the one-based month.
        final List<String> list2 = Arrays.asList(date2);
        final List<String> list4 = Arrays.asList(date4);

        mPopView = (RelativeLayout) mInflater.inflate(R.layout.pop_time, null);
        // Tapping anywhere on the popup's root view dismisses it without touching the text.
        mPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        // Cancel clears the field before dismissing, so any date already written by scrolling is
        // discarded.
        mPopView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTv.setText("");
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
        // Confirm keeps any date already written by scrolling; only an empty field is filled, with
        // today formatted with a zero-padded month and day.
        mPopView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop.isShowing()) {
                    mPop.dismiss();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                if (selectTv.getText() == null || selectTv.getText().toString().equals("")) {
                    selectTv.setText(sdf.format(new Date()));
                }

            }
        });
        mPop.setContentView(mPopView);
        if (isShow) {
            mPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            final WheelView yearWheel = (WheelView) mPopView.findViewById(R.id.year);
            final TimeWheelViewAdapter timeYear = new TimeWheelViewAdapter(context, mInflater, TimeWheelViewAdapter.Mode.YEAR);
            // Entry i holds START_YEAR + i, so the array covers every year from START_YEAR through
            // END_YEAR.
            int[] nums = new int[END_YEAR - START_YEAR + 1];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = START_YEAR + i;
            }
            timeYear.setNums(nums);
            yearWheel.setViewAdapter(timeYear);
            yearWheel.setVisibleItems(5);
            // Cyclic, so scrolling past the last year wraps around to the first.
            yearWheel.setCyclic(true);
            // The changing listeners only move the adapter's highlighted index, so that the
            // centered item is drawn in the highlight color.
            yearWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    timeYear.setChanged(newValue);
                }
            });
            Date date = null;
            String tvStr = selectTv.getText().toString();
            try {
                // Only text that contains dashes and differs from the literal compared here is
                // parsed, and it is read as year-month-day.
                if (!TextUtils.isEmpty(tvStr) && !"请选择".equals(tvStr) && tvStr.contains("-")) {
                    String[] split1 = tvStr.split("-");
                    // The deprecated Date constructor adds 1900 to its year argument and getYear
                    // subtracts it, so the parsed year comes back unchanged below; for example,
                    // "2015-3-9" puts the year wheel at item 15, the month at item 2 and the day
                    // at item 8.
                    date = new Date(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]));
                }
                if (date != null) {
                    yearWheel.setCurrentItem(date.getYear() - START_YEAR);
                } else {
                    yearWheel.setCurrentItem(year - START_YEAR);
                }
            } catch (NumberFormatException e) {
                // A non-numeric part leaves date null and skips positioning the year wheel; the
                // month and day then fall back to today.
                e.printStackTrace();
            }

            final WheelView monthWheel = (WheelView) mPopView.findViewById(R.id.month);
            final TimeWheelViewAdapter timeMonth = new TimeWheelViewAdapter(context, mInflater, TimeWheelViewAdapter.Mode.MONTH);
            // Twelve entries, 1 to 12, so each index equals the zero-based Calendar month.
            nums = new int[12];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = i + 1;
            }
            timeMonth.setNums(nums);
            monthWheel.setViewAdapter(timeMonth);
            monthWheel.setVisibleItems(5);
            monthWheel.setCyclic(true);
            monthWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    timeMonth.setChanged(newValue);
                }
            });
            if (date != null) {
                monthWheel.setCurrentItem(date.getMonth());
            } else {
                monthWheel.setCurrentItem(month);
            }
            final WheelView dayWheel = (WheelView) mPopView.findViewById(R.id.day);
            final TimeWheelViewAdapter timeDay = new TimeWheelViewAdapter(context, mInflater, TimeWheelViewAdapter.Mode.DAY);
            // The day list is sized before the adapter is attached, from the month and year
            // positions just set above.
            setDay(year, list2, list4, yearWheel, monthWheel, timeDay);
            dayWheel.setVisibleItems(5);
            dayWheel.setViewAdapter(timeDay);
            dayWheel.setCyclic(true);
            dayWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    timeDay.setChanged(newValue);
                }
            });
            if (date != null) {
                // getDate returns the one-based day of the month, so 1 is subtracted to get the
                // wheel index.
                dayWheel.setCurrentItem(date.getDate() - 1);
            } else {
                dayWheel.setCurrentItem(day - 1);
            }
            yearWheel.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    StringBuffer sb = new StringBuffer();
                    // Index 0 means START_YEAR, January and day 1, so 1 is added to the month and
                    // the day and no zero padding is applied; for example, items 15, 2 and 8 give
                    // "2015-3-9".
                    sb.append(yearWheel.getCurrentItem() + START_YEAR).append("-").append(monthWheel.getCurrentItem() + 1).append("-").append(dayWheel.getCurrentItem() + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    try {
                        Date date1 = sdf.parse(sb.toString());
                        // Only dates strictly before mDate are written; otherwise the year wheel
                        // animates back to the current year and the field keeps its previous text.
                        if (date1.before(mDate)) {
                            selectTv.setText(sb.toString());
                        } else {
                            yearWheel.setCurrentItem(year - START_YEAR, true);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // This runs after a year change because the length of February depends on the
                    // selected year.
                    setDay(year, list2, list4, yearWheel, monthWheel, timeDay);
                }
            });
            monthWheel.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    Calendar monthCal = Calendar.getInstance();
                    // clear() drops the current time of day, so only the year, the month and day 1
                    // set next define the Calendar.
                    monthCal.clear();
                    monthCal.set(yearWheel.getCurrentItem() + START_YEAR, monthWheel.getCurrentItem(), 1);
                    int maxDay = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // This clamps the day to the new month's length; for example, with day item 30
                    // (the 31st) and April selected, maxDay is 30, so the day moves to item 29
                    // before the date is built.
                    if (dayWheel.getCurrentItem() >= maxDay) {
                        dayWheel.setCurrentItem(maxDay - 1);
                    }
                    StringBuffer sb = new StringBuffer();
                    sb.append(yearWheel.getCurrentItem() + START_YEAR).append("-").append(monthWheel.getCurrentItem() + 1).append("-").append(dayWheel.getCurrentItem() + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    try {
                        Date date1 = sdf.parse(sb.toString());
                        if (date1.before(mDate)) {
                            selectTv.setText(sb.toString());
                        } else {
                            // A rejected date moves the month wheel back to today's month, leaving
                            // the year and day wheels where they are.
                            monthWheel.setCurrentItem(month, true);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The day list is then resized to the new month; the clamp above has already
                    // kept the day index inside it.
                    setDay(year, list2, list4, yearWheel, monthWheel, timeDay);
                }
            });
            dayWheel.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(yearWheel.getCurrentItem() + START_YEAR).append("-").append(monthWheel.getCurrentItem() + 1).append("-").append(dayWheel.getCurrentItem() + 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    try {
                        Date date1 = sdf.parse(sb.toString());
                        if (date1.before(mDate)) {
                            selectTv.setText(sb.toString());
                        } else {
                            // A rejected date moves only the day wheel back to today's day of the
                            // month.
                            dayWheel.setCurrentItem(day - 1, true);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    /**
     * Replaces the day adapter's numbers with 1 to N: N is 31 for months in list2, 30 for months
     * in list4, and otherwise (February) 29 or 28 by the leap test below. It reads the wheels'
     * current items, so it must run after they are positioned.
     */
    private static void setDay(int year, List<String> list2, List<String> list4, WheelView yearWheel, WheelView monthWheel, TimeWheelViewAdapter timeDay) {
        if (list2.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            int[] nums = new int[31];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = i + 1;
            }
            timeDay.setNums(nums);
        } else if (list4.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            int[] nums = new int[30];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = i + 1;
            }
            timeDay.setNums(nums);
        } else {
            if (((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                int[] nums = new int[29];
                for (int i = 0; i < nums.length; i++) {
                    nums[i] = i + 1;
                }
                timeDay.setNums(nums);
            } else {
                int[] nums = new int[28];
                for (int i = 0; i < nums.length; i++) {
                    nums[i] = i + 1;
                }
                timeDay.setNums(nums);
            }
        }
    }
}
