/*
 * Stand-in for the vendor face SDK's storage (a binary library no registry serves, GUIDE rule 8): hands
 * out the app's storage, a folder in its private files.
 */
package com.qualevik.sdk.crypto;

import android.content.Context;

import java.io.File;

public final class SecureStorageFactory {
    private SecureStorageFactory() {
    }

    public static SecureStorage getStorageInstance(Context context) {
        File directory = new File(context.getFilesDir(), "secure-storage");
        directory.mkdirs();
        return new SecureStorage(directory);
    }
}
