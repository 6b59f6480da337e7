package com.ixmebex.duoduolicai.bean;

/**
 * 闪屏 (splash). No field is read by the app; SplashActivity shows a Spread instead.
 */
public class Splash {
}
