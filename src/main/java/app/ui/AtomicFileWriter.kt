package app.ui

import java.io.File
import java.io.FileOutputStream

class AtomicFileWriter<T>(
    file: File,
    serializer: ObjectSerializer<T>
) : FileSource2<T>(file, serializer), AdvertiseChannel<T> {

    override suspend fun writeValue(value: T) {
        throwIfClosed()

        FileOutputStream(file).use { stream ->
            serializer.write(value, FileOutputStreamWrapper(stream))
            // Force the written bytes to disk before the stream is closed.
            stream.fd.sync()
        }
    }
}
