// Stand-in of Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date wheel (DatePicker, today at first); returnData hands the chosen day to the listener.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                          OnTimeSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable, "timepicker");
        this.listener = listener;
        datePicker = new DatePicker(context);
        container.addView(datePicker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(calendar.getTime(), contentView);
    }
}
