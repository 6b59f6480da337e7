/*
 * Starts repeating scale animations on views. pulse builds a center-anchored grow-and-shrink
 * animation and hands it to startAnimation, which sets the repeat count, reverse mode, easing and
 * a 500 ms duration.
 */
package com.ixmebex.commonlib.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationUtil {

	public static void pulse(View v) {
		// Scales from 90% to 140% around the view's center; with REVERSE mode each cycle grows for
		// 500 ms and then shrinks back.
		Animation animation = new ScaleAnimation(0.9f, 1.4f, 0.9f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		startAnimation(animation, v);
	}

	public static void startAnimation(Animation animation, View v) {
		startAnimation(animation, v, Animation.INFINITE);
	}

	public static void startAnimation(Animation animation, View v, int repeatCount) {
		animation.setRepeatCount(repeatCount);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(500);
		animation.start();
		v.startAnimation(animation);
	}
}
