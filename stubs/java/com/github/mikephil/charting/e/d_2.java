// Stand-in for MPAndroidChart 3's Highlight (obfuscated charting.e.d_2); the app only passes null.
package com.github.mikephil.charting.e;

public class d_2 {
}
