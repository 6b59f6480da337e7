// Stand-in for the obfuscated RxAndroid AndroidSchedulers: a scheduler running on the main looper.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {

    private static Scheduler mainThread;

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static synchronized Scheduler a() {
        if (mainThread == null) {
            mainThread = Schedulers.from(new Executor() {
                @Override
                public void execute(Runnable command) {
                    // looked up each time: the main looper may be replaced (e.g. between test runs)
                    new Handler(Looper.getMainLooper()).post(command);
                }
            });
        }
        return mainThread;
    }
}
