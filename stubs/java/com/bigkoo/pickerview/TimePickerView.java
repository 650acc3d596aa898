/* Replacement for the Android-PickerView time picker (not served by any registry): hands on to Android's DatePickerDialog and TimePickerDialog. */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;

    private TimePickerView(Builder b) {
        this.b = b;
    }

    // 从当前时间开始, 没有显示的字段保持当前值
    public void show() {
        Calendar cal = Calendar.getInstance();
        if (b.type[0] || b.type[1] || b.type[2]) {
            showDate(cal);
        } else if (b.type[3] || b.type[4]) {
            showTime(cal);
        }
    }

    private void showDate(final Calendar cal) {
        open(new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                cal.set(year, month, day);
                if (b.type[3] || b.type[4]) {
                    showTime(cal);
                } else {
                    b.listener.onTimeSelect(cal.getTime(), null);
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
    }

    private void showTime(final Calendar cal) {
        open(new TimePickerDialog(b.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds are always zeroed and type[5] is never read, so no seconds field is ever
                // offered, unlike the library's picker, which adds a seconds wheel when that flag
                // is set.
                cal.set(Calendar.SECOND, 0);
                b.listener.onTimeSelect(cal.getTime(), null);
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true));
    }

    // 两个对话框自己处理确定/取消, 这里只换按钮文字
    private void open(AlertDialog d) {
        if (b.submitText != null) {
            d.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, (DialogInterface.OnClickListener) d);
        }
        if (b.cancelText != null) {
            d.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, (DialogInterface.OnClickListener) d);
        }
        d.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String cancelText, submitText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        // 年, 月, 日, 时, 分, 秒
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        // 滚轮标签的位置, 对话框里没有
        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
