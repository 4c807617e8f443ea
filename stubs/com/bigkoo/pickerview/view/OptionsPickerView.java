// Stand-in of Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One or two wheels (NumberPickers); the second column follows the item chosen in the first.
 * Items show their getPickerViewText() when they have one, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * The constructor creates the wheels and labels once; setPicker only refills them, and
     * returnData reads the current wheel positions and passes them to the listener.
     */
    private final OnOptionsSelectListener listener;
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private final TextView secondLabel;
    private List<T> options1Items;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                             String label1, String label2, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable, "optionspicker");
        this.listener = listener;
        firstWheel = addWheel();
        addLabel(label1);
        secondWheel = addWheel();
        secondLabel = addLabel(label2);
        secondWheel.setVisibility(ViewGroup.GONE);
        secondLabel.setVisibility(ViewGroup.GONE);
    }

    public void setPicker(List<T> options1Items) {
        this.options1Items = options1Items;
        fill(firstWheel, options1Items);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items);
        secondWheel.setVisibility(ViewGroup.VISIBLE);
        secondLabel.setVisibility(ViewGroup.VISIBLE);
        if (!options2Items.isEmpty()) {
            fill(secondWheel, options2Items.get(0));
        }
        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fill(secondWheel, options2Items.get(newVal)));
    }

    public void returnData() {
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        // This stub has only two wheels and no three-list setPicker, so the third index passed to
        // the listener is always 0, while the library also offers a third linked column.
        int option2 = secondWheel.getVisibility() == ViewGroup.VISIBLE ? secondWheel.getValue() : 0;
        listener.onOptionsSelect(firstWheel.getValue(), option2, 0, contentView);
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView addLabel(String label) {
        TextView text = new TextView(context);
        text.setText(label);
        container.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    private static String textOf(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
