// Stand-in for the UMeng social SDK's UMShareListener (named by the app's api/ShareHelper).
package com.umeng.socialize;

import com.umeng.socialize.c.c_2;

public interface UMShareListener {
    void onResult(c_2 platform);

    void onError(c_2 platform, Throwable t);

    void onCancel(c_2 platform);
}
