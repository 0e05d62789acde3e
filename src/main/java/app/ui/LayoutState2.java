/*
 * Mutable holder for a layout transition's source and target groups, flags, layout id and type.
 */
package app.ui;

import android.view.ViewGroup;

public class LayoutState2 {
    public ViewGroup fromGroup;
    public boolean isActive;
    public boolean isOpening;
    public int layoutId;
    public int transitionType;
    public ViewGroup toGroup;
}
