/*
 * Builds the nine-point grid of a gesture pattern as a square container sized from the screen
 * width, and pairs it with a LocusLine overlay that handles touches and line drawing. initPoints
 * creates the images and GesturePoint boxes once, and onLayout places each child in the same box,
 * so both must use the same formula. setParentView must be called to add this view and the
 * overlay, at the same size, to a parent. The overlay is added second, so it sits above the
 * points. resetPoints and highlightPoints restyle points from a gesture string.
 */
package com.ixmebex.duoduolicai.view.gesture;

import android.content.Context;
import android.view.ViewGroup;

import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码图案View
 */

public class GestureView extends ViewGroup {

    //图案控件集合
    private List<GesturePoint> points;

    //连线view
    private LocusLine locusLine;

    private Context context;

    //每个图案点的边长
    private int cellSize;

    //内边距
    private int padding;

    //手势框的尺寸
    private int pointSize;

    /**
     * @param context         上下文
     * @param dividend        除数  width = screenWidth / dividend
     * @param gestureListener 图案监听
     */
    public GestureView(Context context, double dividend, OnGestureFinishListener gestureListener) {
        super(context);
        this.context = context;
        // For example, a screen width of 1080 and a dividend of 1.5 give pointSize 720, padding 40
        // and cellSize 240. Integer division drops any remainders.
        this.pointSize = (int) (StatusBarUtil.getScreenWidth() / dividend);
        this.padding = pointSize / 18;
        this.cellSize = pointSize / 3;
        this.points = new ArrayList<>();

        //初始化九个点
        initPoints();

        //初始化连线控件并设置手势结束监听
        locusLine = new LocusLine(context, points, gestureListener);
    }

    /**
     * 初始化九个图案点
     */
    private void initPoints() {
        for (int i = 0; i < 9; i++) {
            // Index i runs row by row, so i=4 is row 1, col 1 and gets num 5, which matches the
            // 1–9 keypad order.
            int row = i / 3;
            int col = i % 3;

            //点图片控件
            CircleImageView imageView = new CircleImageView(this.context);
            imageView.setImageResource(R.mipmap.point);

            //添加控件
            this.addView(imageView);

            //点四边的坐标
            int leftX = col * cellSize + padding;
            int topY = row * cellSize + padding;
            int rightX = col * cellSize + cellSize - padding;
            int bottomY = row * cellSize + cellSize - padding;

            GesturePoint point = new GesturePoint(leftX, rightX, topY, bottomY, imageView, i + 1);

            //添加到集合
            this.points.add(point);

        }
    }

    /**
     * 完成GestureView的添加
     *
     * @param parentView 把GestureView添加到此ViewGroup
     */
    public void setParentView(ViewGroup parentView) {

        // The same params object gives both views an identical pointSize square, so the overlay's
        // touch coordinates line up with the point boxes.
        LayoutParams params = new LayoutParams(this.pointSize, this.pointSize);

        //设置自己的尺寸
        this.setLayoutParams(params);

        //设置连线控件的尺寸
        this.locusLine.setLayoutParams(params);

        //添加自己
        parentView.addView(this);

        //添加连线控件
        parentView.addView(this.locusLine);
    }

    /**
     * 重置所有图案样式
     */
    public void resetPoints() {
        for (GesturePoint point : this.points) {
            point.setPointResource(R.mipmap.point);
        }
    }

    /**
     * 把指定样式应用到指定图案
     *
     * @param ptResId   点样式
     * @param gesturePw 点位置
     */
    public void highlightPoints(int ptResId, String gesturePw) {
        // Matching checks whether the string contains each point's single-digit num, so "159"
        // restyles points 1, 5 and 9. The order of digits and any repeats in the string do not
        // matter.
        for (int i = 0; i < 9; i++) {

            //判断需要应用样式的图案
            //当前点是否包含在手势密码点的集合中
            if (gesturePw.contains(this.points.get(i).getNum() + "")) {
                //换样式
                this.points.get(i).setPointResource(ptResId);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Assumes the first nine children are the point images, in creation order.
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int col = i % 3;

            //计算出点的4边坐标
            int leftX = col * cellSize + padding;
            int topY = row * cellSize + padding;
            int rightX = col * cellSize + cellSize - padding;
            int bottomY = row * cellSize + cellSize - padding;

            //调用布局方法
            getChildAt(i).layout(leftX, topY, rightX, bottomY);
        }
    }

    /**
     * 手势结束监听
     */
    public interface OnGestureFinishListener {
        void onGestureFinished(String gesture);
    }

}
