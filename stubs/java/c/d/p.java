// Stand-in for the obfuscated RxJava 1 Func1 (call renamed a).
package c.d;

public interface p<T, R> {
    R a(T t);
}
