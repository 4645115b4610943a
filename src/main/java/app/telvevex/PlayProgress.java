/*
 * Serializable per-item play state: a name, a completion flag and an edited flag, and integer
 * display settings for background colour, text colour, text style and text size. It holds no
 * logic; callers read and write each value through its accessor.
 */
package app.telvevex;

import java.io.Serializable;

public class PlayProgress implements Serializable {

    boolean completed = false, edited = false;
    int backgroundColor, textColor,textStyle, textSize;
    String name;

    /**
     * Leaves name null, both flags false and every integer setting 0.
     */
    public PlayProgress(){}
    /**
     * The colours, style and size start at 0. This constructor sets only name and completed.
     */
    public PlayProgress(String name, boolean completed){
        this.name = name;
        this. completed = completed;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
