/*
 * Holds one Handler in a public final field, set at construction.
 */
package app.ui;

import android.os.Handler;

public class HandlerHolder3 {

    public final Handler handler;

    public HandlerHolder3(Handler handler) {
        this.handler = handler;
    }
}
