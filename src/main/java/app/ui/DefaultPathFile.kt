/*
 * A FileException subtype that passes its file, optional second file and reason through unchanged.
 */
package app.ui

import java.io.File

public class DefaultPathFile(
    file: File,
    other: File? = null,
    reason: String? = null
) : FileException(file, other, reason)
