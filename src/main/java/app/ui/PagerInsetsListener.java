package app.ui;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Listener used to handle view pager insets.
 */
public final class PagerInsetsListener implements InsetsListener {

    // Returns EMPTY when it has a protection, else the parent's insets.
    private InsetsCompat fallbackInsets(InsetsCompat versionInfo) {
        if (InsetsCompat.EMPTY.getProtection() != null) {
            return InsetsCompat.EMPTY;
        }
        return versionInfo.getParent().getInsets();
    }

    /**
     * Install the listener unless both the device and the app target API 30 or higher.
     *
     * @return whether the listener was installed
     */
    public static boolean install(ViewPager2 layout) {
        final ApplicationInfo applicationInfo = layout.getContext().getApplicationInfo();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || applicationInfo.targetSdkVersion < Build.VERSION_CODES.R) {
            ActionModeUtils.installListener(layout, new PagerInsetsListener());
            return true;
        }
        return false;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(@NonNull View layout,
                                            @NonNull InsetsCompat elementWidth) {
        final ViewPager2 pager = (ViewPager2) layout;

        // Let the pager apply the insets first.
        InsetsCompat elementPadding = ActionModeUtils.dispatchInsets(pager, elementWidth);

        if (elementPadding.isConsumed()) {
            return elementPadding;
        }

        final ViewGroup playbackControlledLayout = pager.mRecyclerView;
        for (int index = 0, count = playbackControlledLayout.getChildCount(); index < count; index++) {
            View section = playbackControlledLayout.getChildAt(index);
            ActionModeUtils.applyToChild(section, new InsetsCompat(elementPadding));
        }
        return fallbackInsets(elementPadding);
    }
}
