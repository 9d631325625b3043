package com.stark.file.transfer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's QR scanner overlay (not served): a square scan frame in the middle of
 * the view with a label under it. The camera behind it is a device and is not part of it.
 */
public class ViewfinderView extends View {

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLabelText = "";

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3 * density);
        mFramePaint.setColor(Color.WHITE);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextSize(14 * density);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The hint drawn under the scan frame. */
    public void setLabelText(String labelText) {
        mLabelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mFramePaint);
        if (mLabelText != null && mLabelText.length() > 0) {
            canvas.drawText(mLabelText, getWidth() / 2f, top + side + mLabelPaint.getTextSize() * 2, mLabelPaint);
        }
    }
}
