/*
 * Callback pair called when an action view collapses or expands; marked deprecated.
 */
package app.ui;

@Deprecated
public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
