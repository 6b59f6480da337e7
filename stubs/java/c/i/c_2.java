// Stand-in for the obfuscated RxJava 1 Schedulers: hands on to rx.schedulers.Schedulers.
package c.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {

    private c_2() {
    }

    /** Schedulers.computation() */
    public static Scheduler d() {
        return Schedulers.computation();
    }

    /** Schedulers.io() */
    public static Scheduler e() {
        return Schedulers.io();
    }
}
