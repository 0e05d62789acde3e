/*
 * Static helpers that read and set the edit-choices-before-sending option of
 * android.app.RemoteInput.
 */
package app.ui;

import android.app.RemoteInput;

public class RemoteInputHelper {

    public static int getEditChoicesBeforeSending(Object remoteInput) {
        // The argument is cast to RemoteInput, so any other type raises ClassCastException.
        return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
    }

    public static RemoteInput.Builder setEditChoicesBeforeSending(
            RemoteInput.Builder builder, int editChoicesBeforeSending) {
        return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
    }
}
