package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical bar filled from the bottom by its progress, out of 100 (the battery level on the
 * info screen).
 */
public class VerticalProgressBar extends View {

    /**
     * This is the progress unit: setProgress clamps to 0..MAX and onDraw divides by it.
     */
    public static final int MAX = 100;

    public int mProgress;
    public Paint mBackPaint;
    public Paint mProgressPaint;

    public VerticalProgressBar(Context context) {
        // This passes null attrs, so code-made and XML-made bars set up the same paints.
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(Color.parseColor("#4CD964"));
    }

    /**
     * Values outside 0..100 are clamped, e.g. 120 draws a full bar.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The background fills the whole view first, and the progress is drawn over it.
        canvas.drawRect(0, 0, width, height, mBackPaint);
        // The filled part grows upwards from the bottom edge, e.g. 40 fills the lower 40%.
        float top = height - height * mProgress / (float) MAX;
        // At 0 the top equals the height, so the rectangle is empty and only the background shows.
        canvas.drawRect(0, top, width, height, mProgressPaint);
    }
}
