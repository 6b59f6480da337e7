// Stand-in for the UtoVR player SDK's UVPlayerCallBack, implemented by the activity hosting the player.
package com.utovr.player;

public interface UVPlayerCallBack {
    /** the player's surface is ready: set the player up and give it its source */
    void createEnv();

    /** called about twice a second while playing */
    void updateProgress(long position);
}
