/*
 * Wraps a Context in a ContextBinding for the parent builder, then calls configure(1).
 */
package app.ui;

import android.content.Context;

public class ContextSession extends CaptureRequestBuilder2 {

    public ContextSession(Context context) {
        super(new ContextBinding(context));
        configure(1);
    }
}
