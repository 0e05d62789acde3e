/*
 * Callback taking an AccessibilityAction, an int type and a Bundle, returning a boolean.
 */
package app.ui;

import android.os.Bundle;

public interface TransactCallback {
    boolean onTransact(AccessibilityAction action, int type, Bundle args);
}
