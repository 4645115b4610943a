// Stand-in for com.travijuu.numberpicker (Enums): holds ActionEnum, how a NumberPicker value changed.
package com.travijuu.numberpicker.library;

public class Enums {

    public enum ActionEnum {
        INCREMENT, DECREMENT, MANUAL
    }
}
