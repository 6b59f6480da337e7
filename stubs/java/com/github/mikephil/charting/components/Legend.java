// Stand-in for MPAndroidChart 3's Legend: keeps the settings the app makes (real and obfuscated names);
// the stand-in PieChart does not draw a legend.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendVerticalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private LegendOrientation orientation;
    private float yEntrySpace;
    private float xOffset;
    private float textSize;
    private int textColor;
    private float formToTextSpace;
    private float yOffset;

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** setYEntrySpace (inferred) */
    public void c(float space) {
        yEntrySpace = space;
    }

    /** setXOffset (inferred) */
    public void j(float offset) {
        xOffset = offset;
    }

    /** setTextSize (inferred) */
    public void l(float size) {
        textSize = size;
    }

    /** setTextColor */
    public void e(int color) {
        textColor = color;
    }

    /** setFormToTextSpace (inferred) */
    public void d(float space) {
        formToTextSpace = space;
    }

    /** setYOffset (inferred) */
    public void k(float offset) {
        yOffset = offset;
    }
}
