/*
 * Forwards a drag that starts on the source view to the spinner's popup, which popupHost supplies.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ForwardingListener;

public class SpinnerForwardingListener extends ForwardingListener {

    public final AppCompatSpinner spinner;
    public final PopupHost popupHost;

    public SpinnerForwardingListener(AppCompatSpinner spinner, View source, PopupHost popupHost) {
        super(source);
        this.spinner = spinner;
        this.popupHost = popupHost;
    }

    @Override
    public ShowableMenu getPopup() {
        return popupHost;
    }

    @Override
    public boolean onForwardingStarted() {
        // The popup is shown only when the spinner's internal popup is hidden, so it is not
        // reopened. Returning true always tells ForwardingListener to begin forwarding.
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.showPopup();
        }
        return true;
    }

}
