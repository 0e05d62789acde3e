/*
 * Returns the Context's executor that runs tasks on the main thread.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Executor;

public class MainExecutors {

    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
