/*
 * On each call, resolves the app directory chosen by dirSource and turns its absolute path into a
 * Duration3 through PathFactory.
 */
package app.ui

import android.content.Context

class CacheDirLoader(val context: Context, val dirSource: DirSource) : Function0<Duration3> {
    override fun invoke(): Duration3 = PathFactory.create(Duration3.Companion, AppFiles.dir(context, DirSource.dir(dirSource)).absolutePath, false, 1, null)
}
