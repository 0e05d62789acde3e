/*
 * Result codes for a font request, with callbacks that do nothing by default. A subclass overrides
 * onTypefaceRetrieved for success and onTypefaceRequestFailed, which takes one of the reason
 * codes.
 */
package app.ui;

import android.graphics.Typeface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FontResultCodes {
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontRequestFailReason {}

    public static final int RESULT_SUCCESS = 0;

    public static final int RESULT_FAIL_ARG = -1;

    public static final int RESULT_FAIL_NOT_FOUND = -2;

    public static final int RESULT_FAIL_SERVER = -3;

    public static final int RESULT_FAIL_TIMEOUT = -4;

    public static final int RESULT_FAIL_BUSY = 1;

    public static final int RESULT_FAIL_PENDING = 2;

    public static final int RESULT_FAIL_CANCELLED = 3;

    /**
     * This shares the value 0 with RESULT_SUCCESS, so a check against 0 matches both.
     */
    @Deprecated
    public static final int RESULT_FAIL_LEGACY = 0;

    public void onTypefaceRetrieved(Typeface typeface) {
    }

    public void onTypefaceRequestFailed(@FontRequestFailReason int reason) {
    }
}
