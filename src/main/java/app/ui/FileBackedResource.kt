/*
 * Forwards to FileResource, with highPriority and description defaulting to null.
 */
package app.ui

import java.io.File

internal class FileBackedResource : FileResource {
   constructor(lowPriority: File, highPriority: File? = null, description: String? = null) : super(lowPriority, highPriority, description)
}
