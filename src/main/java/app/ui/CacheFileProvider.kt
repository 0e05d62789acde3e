/*
 * Supplies, on each call, the context file named by the delegate's current fileName.
 */
package app.ui

import android.content.Context
import java.io.File

class CacheFileProvider(private val context: Context, private val delegate: PreferenceDataStoreDelegate) : () -> File {
    override fun invoke(): File = context.contextFile(delegate.fileName)
}
