/*
 * Immutable wrapper carrying one AndroidX Fragment reference supplied at construction.
 */
package app.state;

public final class FragmentHolder{
    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
