// Stand-in for MPAndroidChart 3's PieDataSet: the slices with their colours (obfuscated setters as called).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** setColors */
    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    /** setSliceSpace (degrees left out between slices) */
    public void a(float space) {
        sliceSpace = space;
    }

    /** setSelectionShift, in pixels */
    public void f(float shift) {
        selectionShift = shift;
    }
}
