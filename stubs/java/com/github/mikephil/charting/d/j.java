// Stand-in for MPAndroidChart 3's PercentFormatter (obfuscated charting.d.j): formats a value as a percentage.
package com.github.mikephil.charting.d;

import java.text.DecimalFormat;

public class j {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String a(float value) {
        return format.format(value) + " %";
    }
}
