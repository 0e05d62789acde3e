/*
 * Runnable that carries one target object and a kind code. When run, it casts the target and hands
 * it to one of three static calls, chosen by kind.
 */
package app.ui;

import androidx.activity.ComponentDialog;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable6(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 expects a Releaser, kind 1 a ComponentDialog, and any other value a BankIdResult;
        // a target of the wrong type fails with ClassCastException.
        switch (kind) {
            case 0: {
                Releaser.release((Releaser) target);
                break;
            }
            case 1: {
                ComponentDialog.a((ComponentDialog) target);
                break;
            }
            default: {
                BankIdResult.dispatch((BankIdResult) target);
                break;
            }
        }
    }
}
