/*
 * A saved-state type that carries no parent state and passes null to AbsSavedState.
 */
package app.ui;

import androidx.customview.view.AbsSavedState;

public class AttrSavedState extends AbsSavedState {
    public AttrSavedState() {
        super((AttrSavedState) null);
    }
}
