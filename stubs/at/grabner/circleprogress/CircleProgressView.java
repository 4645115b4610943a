// Stand-in for at.grabner.circleprogress (CircleProgressView): a ring with an arc for a percentage and a text in the middle; can spin while the value is unknown.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private String label;
    private boolean spinning;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs reach only View, so XML settings for the ring are ignored here; the real view
        // reads its own styled attributes.
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(8 * density);
        track.setColor(0xFFE0E0E0);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(8 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFF3F51B5);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    /** percent 0..100; also ends spinning. */
    public void setValue(float percent) {
        value = Math.max(0, Math.min(100, percent));
        spinning = false;
        invalidate();
    }

    /** Drawn in the middle instead of the percentage. */
    public void setText(String text) {
        label = text;
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(int size) {
        text.setTextSize(size);
        invalidate();
    }

    /** Spin: value back to 0 and a rotating arc until the next setValue. */
    public void spin() {
        value = 0;
        spinning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.max(0, (Math.min(getWidth(), getHeight()) - arc.getStrokeWidth()) / 2f);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, track);
        if (spinning) {
            float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
            canvas.drawArc(oval, start - 90, 90, false, arc);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(oval, -90, value * 3.6f, false, arc);
        }
        String s = label != null ? label : Math.round(value) + "%";
        canvas.drawText(s, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
