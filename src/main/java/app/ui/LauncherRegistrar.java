/*
 * Deferred task that, when executed, obtains a result key from the fragment, registers the
 * fragment with the registry produced by the factory, and publishes the returned handle through
 * the shared AtomicReference. Readers of that reference see the handle only after execute has run.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public class LauncherRegistrar extends ActionTask {
    public final Fragment fragment;
    public final ContextFactory resultFactory;
    public final AtomicReference result;
    public final OwnerRef owner;
    public final TransitionHandler resultOptions;

    public LauncherRegistrar(Fragment fragment, ContextFactory contextFactory, AtomicReference atomicReference, OwnerRef ownerRef, TransitionHandler options) {
        super(null);
        this.fragment = fragment;
        this.resultFactory = contextFactory;
        this.result = atomicReference;
        this.owner = ownerRef;
        this.resultOptions = options;
    }

    @Override
    public void execute() {
        // The key is requested at execution time, not in the constructor.
        final String str = fragment.generateActivityResultKey();
        // The factory is applied to null and its result cast to ResultRegistry, so any other type
        // fails with ClassCastException; set replaces any earlier handle.
        this.result.set(((ResultRegistry) this.resultFactory.apply(null)).register(str, this.fragment, this.owner, this.resultOptions));
    }
}
