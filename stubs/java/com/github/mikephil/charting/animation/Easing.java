// Stand-in for MPAndroidChart 3's Easing: the easing option the app uses, as an animation interpolator.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        EaseOutSine
    }

    public static TimeInterpolator getInterpolator(EasingOption option) {
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return (float) Math.sin(input * Math.PI / 2);
            }
        };
    }
}
