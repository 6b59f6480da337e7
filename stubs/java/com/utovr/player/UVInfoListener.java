// Stand-in for the UtoVR player SDK's UVInfoListener: loading of the source.
package com.utovr.player;

public interface UVInfoListener {
    void onLoadStarted();

    void onLoadCompleted();
}
