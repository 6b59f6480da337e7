/*
 * Draws the connecting lines of a gesture and turns the touched points into a digit string. Lines
 * are drawn into an offscreen, screen-sized bitmap that onDraw copies to the view. Finished
 * segments are kept as point pairs and replayed on each move, after which a live line is drawn
 * from the last point to the finger. When the finger lifts, the string goes to the listener, and
 * all lines, highlights and digits are cleared for the next attempt. The point list is the one
 * GestureView built, shared so both views see the same boxes and lit flags.
 */
package com.ixmebex.duoduolicai.view.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.ixmebex.commonlib.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码手势连线View
 */

public class LocusLine extends View {

    private Paint paint;
    private Bitmap bitmap;
    private Canvas canvas;

    //手势控件集合
    private List<GesturePoint> points;

    //touch 时的点
    private GesturePoint currentPoint;

    private StringBuilder sequence;

    //手势结束监听
    private GestureView.OnGestureFinishListener finishListener;

    //线段集合
    private List<Pair<GesturePoint, GesturePoint>> drawnSegments;

    /**
     * This constructor leaves paint, bitmap and the lists unset; GestureView uses the
     * three-argument constructor.
     */
    public LocusLine(Context context) {
        super(context);
    }

    public LocusLine(Context context, List<GesturePoint> points, GestureView.OnGestureFinishListener gestureFinishListener) {
        super(context);

        this.paint = new Paint(Paint.DITHER_FLAG);

        //创建跟屏幕一样大的画布
        this.bitmap = Bitmap.createBitmap(StatusBarUtil.getScreenWidth(), StatusBarUtil.getScreenHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap covers the whole screen rather than just this view, and onDraw copies it at
        // the origin.
        this.canvas = new Canvas();
        this.canvas.setBitmap(this.bitmap);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(10f);
        this.paint.setColor(Color.rgb(253, 83, 83));
        this.paint.setAntiAlias(true);

        this.points = points;
        this.finishListener = gestureFinishListener;

        //创建线段集合实例
        this.drawnSegments = new ArrayList<>();
        this.sequence = new StringBuilder();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the move and up events of the same
        // gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press in a gap or outside the grid leaves currentPoint null; the first point
                // reached during a move then starts the gesture.
                this.currentPoint = findPointAt((int) event.getX(), (int) event.getY());

                //如果按下到,某一个点,就开启高亮,并拼装手势密码
                if (this.currentPoint != null) {
                    // 置为已选中状态
                    this.currentPoint.setHeightLighted(true);
                    // 拼装密码
                    this.sequence.append(currentPoint.getNum());
                }
                invalidate();
                break;
            // Each move first clears the bitmap and replays the fixed segments. This erases the
            // previous live line before a new one is drawn from the current centre to the finger.
            case MotionEvent.ACTION_MOVE:
                //重新画已经存在的线
                redrawSegments();
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                GesturePoint currentP = findPointAt(touchX, touchY);
                if (this.currentPoint == null) {
                    this.currentPoint = currentP;
                    if (this.currentPoint != null) {
                        // 置为已选中状态
                        this.currentPoint.setHeightLighted(true);
                        // 拼装密码
                        this.sequence.append(currentPoint.getNum());
                    }
                } else {
                    this.canvas.drawLine(this.currentPoint.getCentreX(), this.currentPoint.getCentreY(), touchX, touchY, this.paint);
                    //如果移动到了新的点，就添加线段，并且把新的点设为当前点
                    if (currentP != null && currentP.isHeightLighted() == false) {
                        // Only unlit points can join, so sweeping back over a point adds no
                        // segment or digit. For example, touching 1, 2 and 3 in turn yields "123"
                        // with segments 1-2 and 2-3.
                        this.drawnSegments.add(new Pair<GesturePoint, GesturePoint>(this.currentPoint, currentP));
                        this.currentPoint = currentP;
                        this.currentPoint.setHeightLighted(true);
                        this.sequence.append(this.currentPoint.getNum());
                    }
                }
                invalidate();
                break;
            // Only ACTION_UP with at least one digit reports a gesture; ACTION_CANCEL just resets.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //手势结束回调
                if (event.getAction() == MotionEvent.ACTION_UP
                        && this.finishListener != null && !TextUtils.isEmpty(this.sequence.toString())) {
                    this.finishListener.onGestureFinished(this.sequence.toString());
                }
                //恢复
                this.sequence.setLength(0);
                // Emptying the segments before redrawSegments leaves the bitmap fully transparent,
                // so no lines show for the next attempt.
                this.drawnSegments.clear();
                redrawSegments();

                //把所有高亮置为false
                for (GesturePoint point : this.points) {
                    point.setHeightLighted(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Returns the first point whose box contains the touch, with left and top inclusive and right
     * and bottom exclusive. It returns null for the padding gaps and for anything outside the
     * grid.
     */
    private GesturePoint findPointAt(int touchX, int touchY) {
        GesturePoint point = null;
        for (GesturePoint point1 : this.points) {
            if (touchX >= point1.getLeftX() && touchX < point1.getRightX()
                    && touchY >= point1.getTopY() && touchY < point1.getBottomY()) {
                point = point1;
                break;
            }
        }
        return point;
    }

    /**
     * CLEAR mode empties every pixel of the bitmap, and then each stored segment is redrawn from
     * centre to centre.
     */
    private void redrawSegments() {
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (Pair<GesturePoint, GesturePoint> segment : this.drawnSegments) {
            this.canvas.drawLine(segment.first.getCentreX(), segment.first.getCentreY(),
                    segment.second.getCentreX(), segment.second.getCentreY(), this.paint
            );
        }
    }
}
