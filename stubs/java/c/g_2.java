// Stand-in for the obfuscated RxJava 1 Observable: wraps a real rx.Observable and names its operators as the app calls them.
package c;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class g_2<T> {

    /** Observable.Transformer */
    public interface c_2<T, R> {
        g_2<R> a(g_2<T> observable);
    }

    final Observable<T> observable;

    public g_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** Observable.just */
    public static <T> g_2<T> a(T value) {
        return new g_2<T>(Observable.just(value));
    }

    /** subscribeOn */
    public g_2<T> d(Scheduler scheduler) {
        return new g_2<T>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public g_2<T> a(Scheduler scheduler) {
        return new g_2<T>(observable.observeOn(scheduler));
    }

    /** unsubscribeOn */
    public g_2<T> g(Scheduler scheduler) {
        return new g_2<T>(observable.unsubscribeOn(scheduler));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public <R> g_2<R> a(c_2<? super T, ? extends R> transformer) {
        return ((c_2<T, R>) transformer).a(this);
    }

    /** map */
    public <R> g_2<R> t(final c.d.p<? super T, ? extends R> func) {
        return new g_2<R>(observable.map(new Func1<T, R>() {
            @Override
            public R call(T t) {
                return func.a(t);
            }
        }));
    }

    /** flatMap */
    public <R> g_2<R> n(final c.d.p<? super T, ? extends g_2<? extends R>> func) {
        return new g_2<R>(observable.flatMap(new Func1<T, Observable<? extends R>>() {
            @Override
            public Observable<? extends R> call(T t) {
                return func.a(t).observable;
            }
        }));
    }

    /** doOnNext */
    public g_2<T> c(Action1<? super T> action) {
        return new g_2<T>(observable.doOnNext(action));
    }

    /** subscribe */
    public Subscription b(Subscriber<? super T> subscriber) {
        return observable.subscribe(subscriber);
    }
}
