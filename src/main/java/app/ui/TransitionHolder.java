/*
 * Final subclass that adds nothing to RequestBase2; its constructor only passes layout and params
 * up.
 */
package app.ui;

public final class TransitionHolder extends RequestBase2 {

    public TransitionHolder(ContentOperationBase layout, ViewModelBase params) {
        super(layout, params);
    }

}
