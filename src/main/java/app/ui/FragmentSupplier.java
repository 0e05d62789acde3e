/*
 * Factory whose apply ignores its Void input and returns the FragmentHolder given to the
 * constructor, so every call yields that same instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public class FragmentSupplier implements ContextFactory<Void, FragmentHolder> {
    public final Fragment fragment;
    public final FragmentHolder holder;

    public FragmentSupplier(Fragment fragment, FragmentHolder fragmentHolder) {
        this.fragment = fragment;
        this.holder = fragmentHolder;
    }

    @Override // app.ui.ContextFactory
    public FragmentHolder apply(Void input) {
        return this.holder;
    }
}
