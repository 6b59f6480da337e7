// Stand-in for ButterKnife 8's Unbinder: undoes one bind().
package butterknife;

public interface Unbinder {

    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
