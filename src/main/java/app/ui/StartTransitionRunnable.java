/*
 * Runnable that, when run, calls callStartTransitionListener(false) on the fragment given at
 * construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public class StartTransitionRunnable implements Runnable { public final Fragment fragment;

    @Override
    public void run() { fragment.callStartTransitionListener(false); }
public StartTransitionRunnable(Fragment fragment) {
super(); this.fragment = fragment; } }
