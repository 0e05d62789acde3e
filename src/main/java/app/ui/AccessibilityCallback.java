/*
 * Abstract, deprecated base that leaves the accessibility state callback for subclasses to
 * implement.
 */
package app.ui;

@Deprecated
public abstract class AccessibilityCallback implements AccessibilityStateListener {
    @Override
    @Deprecated
    public abstract void onAccessibilityStateChanged(boolean enabled);
}
