// Stand-in for com.travijuu.numberpicker (Interface): holds ValueChangedListener, told when a NumberPicker button changes the value.
package com.travijuu.numberpicker.library;

public class Interface {

    public interface ValueChangedListener {
        void valueChanged(int value, Enums.ActionEnum action);
    }
}
