/*
 * Waits for a view to be attached to a window, then readies the held fragment and runs a
 * transition over the parent of the fragment's view, using the inflater's config; detaching does
 * nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final FragmentLayoutInflater inflater;
    public final FragmentHolder holder;

    public FragmentAttachListener(FragmentLayoutInflater inflater, FragmentHolder wrapper) {
        this.inflater = inflater;
        this.holder = wrapper;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Fragment frag = this.holder.getFragment();
        this.holder.prepare();
        // The cast requires the fragment's view to already have a ViewGroup parent when attachment
        // fires.
        ViewGroup parent = (ViewGroup)frag.mView.getParent();
        TransitionRunner.of(parent, this.inflater.config).run();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
