/*
 * Holds the look of a share panel as a bit set plus colors and texts, all filled through setters.
 * The type bits are decoded on demand: bit 1 picks between two shape values, bits 2 and 4 are each
 * read as a plain yes or no, and bits 8 and 16 together choose one of three layout values. Colors
 * are plain ints and texts may be null; nothing is checked when they are set.
 */
package com.lansaza.model;

import com.umeng.socialize.shareboard.b_2;

/**
 * @Title: ShareBoardStyle
 * @Package com.lansaza.share.model
 * @Description: 版位样式
 */
public class ShareBoardStyle {

    /** 形状样式标志，见 {@link #getShapeStyle()} */
    public static final int STYLE_FLAG_1 = 1;

    /** 见 {@link #isSecondFlagSet()} */
    public static final int STYLE_FLAG_2 = 2;

    /** 见 {@link #isThirdFlagSet()} */
    public static final int STYLE_FLAG_4 = 4;

    /** 布局样式标志，见 {@link #getLayoutStyle()} */
    public static final int STYLE_FLAG_8 = 8;

    /** 布局样式标志，见 {@link #getLayoutStyle()} */
    public static final int STYLE_FLAG_16 = 16;

    /** 布局样式标志位的掩码 */
    public static final int STYLE_FLAG_24 = 24;

    /**
     * 样式（可以位或操作）
     */
    private int type;

    /**
     * 版位标题
     */
    private String titleText;

    /**
     * 版位标题颜色
     */
    private int titleTextColor;

    /**
     * 取消按钮颜色
     */
    private int cancelColor;

    /**
     * 取消按钮字体
     */
    private String cancelText;

    /**
     * 取消按钮字体颜色
     */
    private int cancelTextColor;

    /**
     * 分享文字颜色
     */
    private int itemTextColor;
    /**
     * 分享项背景色
     */
    private int itemColor;
    /**
     * 分享项（点击）背景色
     */
    private int itemPressedColor;

    /**
     * 分隔点颜色
     */
    private int indicatorColor;

    /**
     * 分隔点选中颜色
     */
    private int indicatorSelectColor;

    public int getType() {
        return type;
    }

    /**
     * Flags are combined with bitwise OR, e.g. STYLE_FLAG_1 | STYLE_FLAG_8 = 9; any bits other
     * than 1, 2, 4, 8 and 16 are stored but never read here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    /**
     * Like every color field, this stays 0 until set, since nothing here gives it another starting
     * value.
     */
    public int getCancelColor() {
        return cancelColor;
    }

    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }

    public int getItemPressedColor() {
        return itemPressedColor;
    }

    public void setItemPressedColor(int itemPressedColor) {
        this.itemPressedColor = itemPressedColor;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public int getIndicatorSelectColor() {
        return indicatorSelectColor;
    }

    public void setIndicatorSelectColor(int indicatorSelectColor) {
        this.indicatorSelectColor = indicatorSelectColor;
    }

    /** 获取形状样式 */
    public int getShapeStyle() {
        // With the default type 0, bit 1 is clear and b_2.c is returned; type 9 has it set and
        // gives b_2.b.
        return (type & STYLE_FLAG_1) == STYLE_FLAG_1 ? b_2.b : b_2.c;
    }

    /** 是否设置了 {@link #STYLE_FLAG_2} */
    public boolean isSecondFlagSet() {
        return (type & STYLE_FLAG_2) == STYLE_FLAG_2;
    }

    /** 是否设置了 {@link #STYLE_FLAG_4} */
    public boolean isThirdFlagSet() {
        return (type & STYLE_FLAG_4) == STYLE_FLAG_4;
    }

    /** 获取布局样式 */
    public int getLayoutStyle() {
        // Only the two bits under the mask count: 9 & 24 = 8 gives b_2.e, 17 & 24 = 16 gives
        // b_2.f, and both 0 and 24 (both bits set) fall through to b_2.d.
        return (type & STYLE_FLAG_24) == STYLE_FLAG_8 ? b_2.e : ((type & STYLE_FLAG_24) == STYLE_FLAG_16) ? b_2.f : b_2.d;
    }

    @Override
    public String toString() {
        // Colors print as signed decimal ints, so a color whose top bit is set shows as a negative
        // number.
        return "ShareBoardStyle{" +
                "type=" + type +
                ", titleText='" + titleText + '\'' +
                ", titleTextColor=" + titleTextColor +
                ", cancelColor=" + cancelColor +
                ", cancelText='" + cancelText + '\'' +
                ", cancelTextColor=" + cancelTextColor +
                ", itemTextColor=" + itemTextColor +
                ", itemColor=" + itemColor +
                ", itemPressedColor=" + itemPressedColor +
                ", indicatorColor=" + indicatorColor +
                ", indicatorSelectColor=" + indicatorSelectColor +
                '}';
    }
}
