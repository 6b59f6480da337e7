/*
 * Holds one cell of the 3×3 gesture grid: its pixel box, a centre derived from that box, the image
 * view drawn for it, its number and whether it is lit. GestureView creates the points and lays out
 * their images. LocusLine hit-tests touches against the box, draws lines between centres and
 * appends num to the gesture string, switching the lit state as it goes.
 */
package com.ixmebex.duoduolicai.view.gesture;

import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 手势图案控件
 */

public class GesturePoint {
    //矩形边框
    /**
     * 左上角为坐标原点, 四边坐标如下
     * ---------------------------------------->x
     * | leftX,topY____________rightX,topY
     * | |                       |
     * | |                       |
     * | |                       |
     * | leftX,bottomY_________rightX,bottomY
     * |
     * y
     */
    private int leftX, rightX, topY, bottomY;
    //中心坐标
    private int centreX, centreY;
    private CircleImageView img;

    //是否已经高亮
    private boolean heightLighted;

    //点的序号，目的是用来之后拼识别密码
    //            1 2 3
    //            4 5 6
    //            7 8 9
    private int num;

    /**
     * The centre is the integer midpoint of the edges, e.g. left 280 and right 440 give centreX
     * 360.
     */
    public GesturePoint(int leftX, int rightX, int topY, int bottomY, CircleImageView img, int num) {
        //1.4边坐标
        this.leftX = leftX;
        this.rightX = rightX;
        this.centreX = (leftX + rightX) / 2;
        this.topY = topY;
        this.bottomY = bottomY;
        this.centreY = (topY + bottomY) / 2;

        //2.控件
        this.img = img;

        //3.数字
        this.num = num;
    }

    public int getLeftX() {
        return leftX;
    }

    /**
     * Edge setters do not recompute the centre, so centreX and centreY must be set separately
     * whenever the box changes.
     */
    public void setLeftX(int leftX) {
        this.leftX = leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public void setRightX(int rightX) {
        this.rightX = rightX;
    }

    public int getTopY() {
        return topY;
    }

    public void setTopY(int topY) {
        this.topY = topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    public int getCentreX() {
        return centreX;
    }

    public void setCentreX(int centreX) {
        this.centreX = centreX;
    }

    public int getCentreY() {
        return centreY;
    }

    public void setCentreY(int centreY) {
        this.centreY = centreY;
    }

    public CircleImageView getImg() {
        return img;
    }

    public void setImg(CircleImageView img) {
        this.img = img;
    }

    public boolean isHeightLighted() {
        return heightLighted;
    }

    /**
     * Keeps the flag and the image in step: true shows point_on and false shows point. LocusLine
     * relies on the flag to stop a point from being added twice in one gesture.
     */
    public void setHeightLighted(boolean heightLighted) {
        this.heightLighted = heightLighted;
        if (heightLighted) {
            this.img.setImageResource(R.mipmap.point_on);
        } else {
            this.img.setImageResource(R.mipmap.point);
        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Changes only the image and leaves heightLighted as it is, so GestureView can restyle points
     * without affecting LocusLine's checks.
     */
    public void setPointResource(int pointResource) {
        this.img.setImageResource(pointResource);
    }

    @Override
    public String toString() {
        return "GesturePoint{" +
                "leftX=" + leftX +
                ", rightX=" + rightX +
                ", topY=" + topY +
                ", bottomY=" + bottomY +
                ", centreX=" + centreX +
                ", centreY=" + centreY +
                ", img=" + img +
                ", heightLighted=" + heightLighted +
                ", num=" + num +
                '}';
    }
}
