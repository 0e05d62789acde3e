package app.ui;

import android.app.RemoteInput;

public class RemoteInputHelper2 {

    public static int getEditChoices(RemoteInput remoteInput) {
        return remoteInput.getEditChoicesBeforeSending();
    }

}
