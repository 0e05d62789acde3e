package app.ui

import java.io.File

/**
 * Posts the file produced from [file] to the live data of [sessionHolder].
 */
suspend fun saveFileTask(file: File, sessionHolder: StorageViewModel) {
    StorageViewModel.getLive(sessionHolder).postValue(DirectoryZipper().createArchive(file))
}
