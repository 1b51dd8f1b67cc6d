/*
 * Shows an AlertDialog with a date picker above a 24-hour time picker and, on confirm, writes the
 * chosen minute into a TextView. Both pickers call back into onDateChanged, which ignores its
 * arguments, reads both pickers into the shared dateTime string and mirrors it in the title. The
 * starting value and the selectable date range come from the parsed constructor strings and the
 * current time.
 */
package com.belvavia.buyer.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：选日期和时间，确定后以 "yyyy年MM月dd日 HH:mm" 写入 TextView。
 * 初始为原来的时间（没有时为现在），可选范围从现在到截止时间。
 */
public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private static final String FORMAT = "yyyy年MM月dd日 HH:mm";
    /**
     * parse tries these patterns in this order and returns the first match. Parsing does not have
     * to consume the whole string, so a date-only pattern would also accept the leading date of a
     * longer value and drop its time; the patterns with a time part therefore come first.
     */
    private static final String[] PARSE_FORMATS = {FORMAT, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    private final Activity activity;
    private final String initDateTime;
    private final String endDateTime;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog ad;
    private String dateTime;

    /**
     * @param initDateTime 原来的时间，可为空
     * @param endDateTime  截止时间，可为空；可带"预计"前缀
     */
    public DateTimePickDialogUtil(Activity activity, String initDateTime, String endDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
        this.endDateTime = endDateTime;
    }

    /**
     * 弹出选择框，确定后把选中的时间写入 inputDate
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        Date init = parse(initDateTime);
        // A past or unparsable initial value is ignored, and the calendar stays at the current
        // time.
        if (init != null && init.getTime() >= now) {
            calendar.setTime(init);
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(activity);
        timePicker = new TimePicker(activity);
        layout.addView(datePicker);
        layout.addView(timePicker);

        datePicker.setMinDate(now - 1000);
        Date end = parse(endDateTime);
        // The upper limit is applied only when the end value parses and lies in the future;
        // otherwise the date picker has no maximum.
        if (end != null && end.getTime() > now) {
            datePicker.setMaxDate(end.getTime());
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(this);

        ad = new AlertDialog.Builder(activity)
                .setTitle(initDateTime)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Re-reads the pickers so that dateTime matches what is on screen when the
                        // user confirms.
                        onDateChanged(null, 0, 0, 0);
                        inputDate.setText(dateTime);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        // Runs after show, once ad is assigned, so the title changes from the raw initDateTime
        // text to the formatted selection.
        onDateChanged(null, 0, 0, 0);
        return ad;
    }

    /**
     * Reads both pickers into dateTime and shows it as the title.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are zeroed; the format has minute precision, so the result depends only on the
        // two pickers.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        dateTime = new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
        if (ad != null) {
            ad.setTitle(dateTime);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        // The marker is removed before matching. Strict parsing makes an out-of-range field such
        // as month 13 fail instead of rolling into the next year.
        text = text.replace("预计", "").trim();
        for (String format : PARSE_FORMATS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(text);
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }
}
