// Stand-in for com.hsalf.smilerating (SmileRating): five drawn faces, frown to smile, with names under them; tapping one selects it.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final int COUNT = 5;
    private final String[] names = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private final Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();
    private final float density;
    private int selected = -1;
    private OnSmileySelectionListener listener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * density);
        line.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(12 * density);
    }

    /** Sets the name drawn under face index (0 = worst .. 4 = best). */
    public void setNameForSmile(int index, String name) {
        if (index >= 0 && index < COUNT) {
            names[index] = name;
            invalidate();
        }
    }

    public void setTypeface(Typeface typeface) {
        text.setTypeface(typeface);
        invalidate();
    }

    /** Selects a face without notifying the listener; any value outside 0..4 selects none. */
    public void setSelectedSmile(int smile) {
        selected = smile >= 0 && smile < COUNT ? smile : -1;
        invalidate();
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (72 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COUNT;
        float textHeight = text.getTextSize() * 1.5f;
        float pad = 4 * density;
        float r = Math.max(1, Math.min(cell, getHeight() - textHeight) / 2f - pad);
        float cy = r + pad;
        for (int i = 0; i < COUNT; i++) {
            boolean on = i == selected;
            float cx = cell * i + cell / 2;
            face.setColor(on ? 0xFFFFC107 : 0xFFBDBDBD);
            canvas.drawCircle(cx, cy, r, face);
            // eyes
            face.setColor(on ? 0xFF5D4037 : 0xFF616161);
            canvas.drawCircle(cx - r / 3, cy - r / 4, r / 10, face);
            canvas.drawCircle(cx + r / 3, cy - r / 4, r / 10, face);
            // mouth: the control point goes from above the ends (frown) to below them (smile)
            float my = cy + r / 3;
            mouth.reset();
            mouth.moveTo(cx - r / 2, my);
            mouth.quadTo(cx, my + (i - 2) * r / 4, cx + r / 2, my);
            line.setColor(face.getColor());
            canvas.drawPath(mouth, line);
            text.setColor(on ? Color.BLACK : Color.GRAY);
            canvas.drawText(names[i], cx, cy + r + textHeight, text);
        }
    }

    /** A touch-up selects the face whose column it is in and tells the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0
                && event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()) {
            int index = Math.min(COUNT - 1, (int) (event.getX() * COUNT / getWidth()));
            boolean reselected = index == selected;
            selected = index;
            invalidate();
            performClick();
            if (listener != null) {
                listener.onSmileySelected(index, reselected);
            }
        }
        return true;
    }
}
