// Stand-in for the obfuscated RxJava 1 Subscriber: the real rx.Subscriber under the app's name.
package c;

public abstract class n<T> extends rx.Subscriber<T> {

    public n() {
        super();
    }
}
