/*
 * Stand-in for the vendor face SDK's storage (a binary library no registry serves, GUIDE rule 8): named
 * byte blobs kept as files in the app's private storage.
 */
package com.qualevik.sdk.crypto;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SecureStorage {
    private final File directory;

    SecureStorage(File directory) {
        this.directory = directory;
    }

    public byte[] read(String name) throws IOException {
        return Files.readAllBytes(new File(directory, name).toPath());
    }

    public void write(String name, byte[] data) throws IOException {
        Files.write(new File(directory, name).toPath(), data);
    }

    public void remove(String name) {
        new File(directory, name).delete();
    }
}
