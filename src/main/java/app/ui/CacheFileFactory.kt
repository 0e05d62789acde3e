/*
 * Creates a file in the owner's cache directory, then registers it.
 */
package app.ui

import java.io.File

internal class CacheFileFactory(val owner: ScopeOwner) : () -> File {
    override fun invoke(): File = (owner.cacheDir()).let { owner.newFile(it) }.also { owner.register(it) }
}
