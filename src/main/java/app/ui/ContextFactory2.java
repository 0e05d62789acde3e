/*
 * Declares creating a CameraSessionHandle from a DisplayMode3 and Context.
 */
package app.ui;

import android.content.Context;

public interface ContextFactory2 {

    CameraSessionHandle createSession(DisplayMode3 mode, Context context) throws CameraException2;
}
