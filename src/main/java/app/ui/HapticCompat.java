/*
 * Maps a requested haptic feedback type to a code chosen by the running Android SDK level.
 * sCallback returns -1 unchanged. Below SDK 34 it rewrites types 21 to 27 to older codes, and
 * below SDK 30 it then rewrites 12, 13, 16 and 17; every other value passes through. The constants
 * name the numeric codes it compares and returns, and the two nested annotations are kept in
 * source only.
 */
package app.ui;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class HapticCompat {
    public static final int FEEDBACK_CODE_0 = 0;
    public static final int FEEDBACK_CODE_0B = 0;
    public static final int FEEDBACK_CODE_1 = 1;
    public static final int FEEDBACK_CODE_12 = 12;
    public static final int FEEDBACK_CODE_13 = 13;
    public static final int FEEDBACK_CODE_16 = 16;
    public static final int FEEDBACK_CODE_17 = 17;
    public static final int FEEDBACK_CODE_1B = 1;
    public static final int FEEDBACK_CODE_21 = 21;
    public static final int FEEDBACK_CODE_22 = 22;
    public static final int FEEDBACK_CODE_23 = 23;
    public static final int FEEDBACK_CODE_24 = 24;
    public static final int FEEDBACK_CODE_25 = 25;
    public static final int FEEDBACK_CODE_26 = 26;
    public static final int FEEDBACK_CODE_27 = 27;
    public static final int FEEDBACK_CODE_27B = 27;
    public static final int FEEDBACK_CODE_3 = 3;
    public static final int FEEDBACK_CODE_3B = 3;
    public static final int FEEDBACK_CODE_4 = 4;
    public static final int FEEDBACK_CODE_6 = 6;
    public static final int FEEDBACK_CODE_7 = 7;
    public static final int FEEDBACK_CODE_8 = 8;
    public static final int FEEDBACK_CODE_9 = 9;
    public static final int FEEDBACK_CODE_MINUS1 = -1;

    /**
     * The two steps run in order. For example, type 23 on SDK 33 becomes 6, type 13 on SDK 29
     * returns 6, and type 13 on SDK 31 is returned as 13.
     */
    public static int sCallback(int type) {
        if (type == -1) {
            return HapticCompat.FEEDBACK_CODE_MINUS1;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 34) {
            // 21, 23 and 26 become 6; 22, 24 and 27 become 4; 25 becomes 0.
            switch (type) {
                case 21:
                case 23:
                case 26:
                    type = 6;
                    break;
                case 22:
                case 24:
                case 27:
                    type = 4;
                    break;
                case 25:
                    type = 0;
                    break;
                default:
                    break;
            }
        }
        // None of the switch outputs 6, 4 or 0 matches these four cases, so this step changes only
        // types passed in as 12, 13, 16 or 17.
        if (sdk < 30) {
            if (type == 12) {
                return HapticCompat.FEEDBACK_CODE_1;
            }
            if (type == 13) {
                return HapticCompat.FEEDBACK_CODE_6;
            }
            if (type == 16) {
                return HapticCompat.FEEDBACK_CODE_1;
            }
            if (type == 17) {
                return HapticCompat.FEEDBACK_CODE_0;
            }
        }
        return type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HapticFeedbackFlags {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface HapticFeedbackType {}
}
