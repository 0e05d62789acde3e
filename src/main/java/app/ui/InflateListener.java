/*
 * Callback that receives a ViewStubCompat together with the view it inflated.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.ViewStubCompat;

public interface InflateListener {
    void onInflate(ViewStubCompat stub, View inflated);
}
