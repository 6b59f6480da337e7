// Stand-in for the UtoVR player SDK's UVEventListener: playback state changes and errors.
package com.utovr.player;

public interface UVEventListener {
    void onStateChanged(int playbackState);

    void onError(Exception e, int errorType);
}
