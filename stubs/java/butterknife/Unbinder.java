// Stand-in for butterknife.Unbinder (ButterKnife runtime): releases the views a binding set.
package butterknife;

public interface Unbinder {

    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
