// Stand-in for MPAndroidChart 3's PieData: one data set plus the value text settings (obfuscated setters as called).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.j;

public class PieData {

    private PieDataSet dataSet;
    private j valueFormatter;
    private float valueTextSize = 13f;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public j getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** setDataSet */
    public void a(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** setValueFormatter */
    public void a(j formatter) {
        valueFormatter = formatter;
    }

    /** setValueTextSize, in dp */
    public void b(float size) {
        valueTextSize = size;
    }

    /** setValueTextColor */
    public void c(int color) {
        valueTextColor = color;
    }
}
