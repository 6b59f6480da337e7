// Stand-in for the obfuscated RxJava 1 Action1.
package c.d;

public interface c_2<T> {
    void call(T t);
}
