// Stand-in for the Tongdun device-fingerprint SDK's FMAgent: the token is made locally (a random UUID).
package cn.tongdun.android.shell;

import android.content.Context;

import java.util.UUID;

public class FMAgent {

    public static String onEvent(Context context) {
        return UUID.randomUUID().toString();
    }
}
