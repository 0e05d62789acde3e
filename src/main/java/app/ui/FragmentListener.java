/*
 * Callback taking the FragmentHost and the Fragment that an event concerns.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragmentEvent(FragmentHost host, Fragment fragment);
}
