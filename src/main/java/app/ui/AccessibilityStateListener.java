package app.ui;

@Deprecated
public interface AccessibilityStateListener {
    @Deprecated
    void onAccessibilityStateChanged(boolean z);
}
