/*
 * Builds a dialog in code that sits at the bottom of the screen: a cancel and confirm button row
 * above a year wheel and a cyclic month wheel, each fed by a TimeWheelViewAdapter. The starting
 * positions come from text already in tvDate when it parses, and from today otherwise. Confirm
 * reads both wheel positions back, caps them at the current month and writes the result into
 * tvDate. Each wheel's changing listener forwards the new index to its adapter's setChanged.
 */
package com.belvavia.buyer.wheerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.utils.dateSelector.OnWheelChangedListener;
import com.belvavia.buyer.utils.dateSelector.TimeWheelViewAdapter;
import com.belvavia.buyer.utils.dateSelector.WheelView;

import java.util.Calendar;

/**
 * 年月选择框：两个滚轮选年、月，确定后把 "yyyy年MM月" 写入 TextView。
 * 可选的年份为今年及之前20年，不能选今天以后的月份。
 */
public class DateDialog {

    /**
     * Twenty-one years in total: year index 0 is thisYear minus 20 and index 20 is thisYear.
     */
    private static final int YEARS = 21;

    public static Dialog getDateDialog(Context context, final TextView tvDate, float density) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        Calendar now = Calendar.getInstance();
        final int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches the month wheel's index: index 0 shows 1 and
        // index 11 shows 12.
        final int thisMonth = now.get(Calendar.MONTH);
        final int firstYear = thisYear - YEARS + 1;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // The wheel height is 200dp; multiplying by density turns it into pixels, for example
        // 400px at density 2.0.
        int wheelHeight = (int) (200 * density);
        final WheelView yearWheel = new WheelView(context);
        final WheelView monthWheel = new WheelView(context);
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        root.addView(wheels);

        int[] years = new int[YEARS];
        for (int i = 0; i < YEARS; i++) {
            years[i] = firstYear + i;
        }
        final TimeWheelViewAdapter yearAdapter = new TimeWheelViewAdapter(context, inflater, TimeWheelViewAdapter.Mode.YEAR);
        yearAdapter.setNums(years);
        int[] months = new int[12];
        for (int i = 0; i < 12; i++) {
            months[i] = i + 1;
        }
        final TimeWheelViewAdapter monthAdapter = new TimeWheelViewAdapter(context, inflater, TimeWheelViewAdapter.Mode.MONTH);
        monthAdapter.setNums(months);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setVisibleItems(5);
        // Only the month wheel wraps, so the last month runs on to the first. The year wheel stops
        // at its ends.
        monthWheel.setCyclic(true);
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearAdapter.setChanged(newValue);
            }
        });
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                monthAdapter.setChanged(newValue);
            }
        });

        // 已选过的日期 "yyyy年MM月" 作为初始值，否则为当前年月
        int year = thisYear;
        int month = thisMonth;
        String text = tvDate.getText().toString();
        if (text.contains("年") && text.contains("月")) {
            try {
                year = Integer.parseInt(text.substring(0, text.indexOf("年")).trim());
                // The number between 年 and 月, minus one, gives the wheel index, so "05" becomes 4.
                // If either number does not parse, both values fall back to today.
                month = Integer.parseInt(text.substring(text.indexOf("年") + 1, text.indexOf("月")).trim()) - 1;
            } catch (NumberFormatException e) {
                year = thisYear;
                month = thisMonth;
            }
        }
        // Clamped into the wheel's range, so a stored year before the first one lands on index 0
        // and a later year lands on the current one.
        yearWheel.setCurrentItem(Math.max(0, Math.min(YEARS - 1, year - firstYear)));
        // setCurrentItem fires no changing listener when the index stays at its starting 0, so
        // each adapter is told its start index directly.
        yearAdapter.setChanged(yearWheel.getCurrentItem());
        monthWheel.setCurrentItem(Math.max(0, Math.min(11, month)));
        monthAdapter.setChanged(monthWheel.getCurrentItem());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = firstYear + yearWheel.getCurrentItem();
                int m = monthWheel.getCurrentItem();
                // The month wheel offers every month, so a month after the current one in the
                // current year is cut back to the current month on confirm.
                if (y == thisYear && m > thisMonth) {
                    m = thisMonth;
                }
                // The month index plus one, zero-padded: index 4 gives "05月", the same form that
                // is parsed when the dialog opens.
                tvDate.setText(String.format("%d年%02d月", y, m + 1));
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog sits at the bottom of the screen, full width and as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
