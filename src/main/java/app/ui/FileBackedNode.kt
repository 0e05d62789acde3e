/*
 * Abstract base that hands its file to FileSource4 and forwards every dispatch call, with its
 * arguments unchanged, to FileSource4's implementation.
 */
package app.ui

import java.io.File

abstract class FileBackedNode(
    `data`: File
) : FileSource4(`data`) {
    override fun dispatch(
        magic: Int,
        vararg args: Any?
    ): Any? {
        return super<FileSource4>.dispatch(magic, *args)
    }
}
