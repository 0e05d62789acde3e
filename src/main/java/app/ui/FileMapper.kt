/*
 * Maps each File to a LoadedFile by delegating directly to CanonicalFileLoader.load.
 */
package app.ui

import java.io.File
import kotlin.jvm.internal.Lambda

object FileMapper : Lambda<LoadedFile>(1), Function1<File, LoadedFile> {
    override fun invoke(file: File): LoadedFile {
        return CanonicalFileLoader.load(file)
    }
}
