/*
 * Stand-in for the LuckyWheel view library (package rubikstudio.library), which no package
 * registry serves. It draws the segments as coloured slices with their labels, clockwise from the
 * top, and spins by rotating the whole view so that the target segment stops at the top, under the
 * pointer that the layout puts above the wheel.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private static final long SPIN_MILLIS = 5000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    private boolean spinning;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    /**
     * The full turns of each spin.
     */
    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Spins until segment index (one-based) stops at the top. A start while the wheel still spins
     * is ignored.
     */
    public void startLuckyWheelWithTargetIndex(int index) {
        if (spinning || items.isEmpty()) {
            return;
        }
        spinning = true;
        float sweep = 360f / items.size();
        float target = round * 360f + 360f - (index - 0.5f) * sweep;
        setRotation(getRotation() % 360f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, getRotation(), target);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sweep = 360f / items.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 12);
        for (int i = 0; i < items.size(); i++) {
            // Android's angles start at three o'clock; the first segment starts at the top.
            float start = -90f + i * sweep;
            paint.setColor(items.get(i).color);
            canvas.drawArc(bounds, start, sweep, true, paint);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(bounds, start, sweep, true, paint);
            paint.setStyle(Paint.Style.FILL);
            double middle = Math.toRadians(start + sweep / 2);
            canvas.drawText(items.get(i).text,
                    bounds.centerX() + (float) Math.cos(middle) * size / 3,
                    bounds.centerY() + (float) Math.sin(middle) * size / 3 + paint.getTextSize() / 3,
                    paint);
        }
    }
}
