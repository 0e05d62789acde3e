/*
 * Static helpers over WindowInsetsController and ActivityManager. The bar helpers call
 * setSystemBarsAppearance(appearance, mask), where only bits in the mask change and take the
 * matching bit of appearance: giving a bit in both sets it, and giving 0 with that bit as mask
 * clears it. getHistoricalExitReasons asks for process exit records of a single package.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SystemBarsUtil {
    public static void setLightStatusBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void resetSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void readExitDescription(ApplicationExitInfo exitInfo) {
        exitInfo.getDescription();
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A pid of 0 requests records for any process, and a limit of 1 returns at most the most
        // recent record.
        return activityManager.getHistoricalProcessExitReasons(CryptoUtils.decodePair("", (short) (Seeds.nextValue() ^ 0xffffdc1b), (short) (Seeds.nextValue() ^ 0xffffd8a8)), 0, 1);
    }
}
