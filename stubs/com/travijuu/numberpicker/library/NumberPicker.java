// Stand-in for com.travijuu.numberpicker (NumberPicker): a "-" button, the value and a "+" button; each button changes the value by 1.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    private final TextView valueView;
    private int value;
    private Interface.ValueChangedListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    /** Children in order: the "-" button, the value text, the "+" button. */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(valueView);
        addView(plus);
        minus.setOnClickListener(v -> change(-1, Enums.ActionEnum.DECREMENT));
        plus.setOnClickListener(v -> change(1, Enums.ActionEnum.INCREMENT));
        setValue(0);
    }

    /** Shows value; the listener is not told. */
    public void setValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

    public void setValueChangedListener(Interface.ValueChangedListener listener) {
        this.listener = listener;
    }

    private void change(int delta, Enums.ActionEnum action) {
        // Unlike the library's NumberPicker, which keeps the value between its min and max limits,
        // this stub checks no bounds, so "-" clicks can take it below 0.
        setValue(value + delta);
        if (listener != null) {
            listener.valueChanged(value, action);
        }
    }
}
