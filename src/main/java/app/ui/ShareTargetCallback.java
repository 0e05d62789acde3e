/*
 * IntentHandler that passes each intent to shareProvider.model.onShareTargetSelected when model is
 * non-null. It ignores callingApp and always returns false.
 */
package app.ui;

import android.content.Intent;

public class ShareTargetCallback implements IntentHandler
{
    public final ShareProvider shareProvider;

    public ShareTargetCallback(ShareProvider shareProvider)
    {
        this.shareProvider = shareProvider;
    }

    @Override
    public boolean handleIntent(RequestSource callingApp, Intent intent)
    {
        if (shareProvider.model != null) {
            shareProvider.model.onShareTargetSelected(shareProvider, intent);
        }

        return false;
    }
}
