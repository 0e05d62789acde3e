/*
 * Opens the resource at a fixed root path through an AssetManager that is obtained by reflection
 * from the context held by ContextHolder, and returns it wrapped as a ResourceReader. The class
 * name and the method name used for that reflective call are built at run time from values drawn
 * from key sequences. Likewise, the error messages thrown when no manager is available are built
 * at run time. call maps a numeric id onto getRootPath, open or rootPath after reducing it by a
 * key-derived modulus. DEFAULT_ROOT is computed once in the companion and serves as the
 * constructor default.
 */
package app.ui

import android.content.res.AssetManager
import android.os.Build
import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * Reads the resource at [rootPath] from an [AssetManager] that is
 * obtained reflectively from the current context.
 */
internal class AssetLoader(
    private val rootPath: String = DEFAULT_ROOT
) : BaseWorker() {

    fun getRootPath(): String = rootPath

    /**
     * A non-null result comes only from the final wrap call; a null context, or a null value from
     * the reflected call, ends in an IOException instead.
     */
    override fun open(): ResourceReader? {
        val context = ContextHolder.currentContext()
        val assets: AssetManager? = if (context != null) {
            // decode the name of the class that provides the assets
            val classKey = (SharedKey.next() xor 0xffffeaa7.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointIterator("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.nextInt()
                val table = CharTable.of(c)
                // Each code point is moved back within its own CharTable by the index xor
                // classKey, so the shift changes per position; for example, index 3 with classKey
                // 5 gives a shift of 6.
                chars[i] = table.charAt(table.indexOf(c) - (i xor classKey))
                i++
            }
            val type = Class.forName(String(chars, 0, i))
            val method = type.getMethod(NameDecoder.decode("", (ReflectionKey.next() xor -14392).toShort()))
            val result = try {
                method.isAccessible = true
                method.invoke(context)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method so callers see it
                // directly instead of the reflective wrapper; the !! assumes a cause is present.
                throw e.cause!!
            }
            // A result that is not an AssetManager fails here with a ClassCastException.
            result as AssetManager?
        } else {
            null
        }
        if (assets == null) {
            if (Build.FINGERPRINT != null) {
                throw IOException(MessageDecoder.decode("", (SlotStore.next() xor 0x569c).toShort()))
            }
            val first = (ReflectionKey.next() xor 0xffffe99d.toInt()).toShort().toInt()
            val second = (ReflectionKey.next() xor 0xffffa020.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointIterator("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.nextInt()
                val table = CharTable.of(c)
                // Here the shift runs forward by first plus second plus the index.
                chars[i] = table.charAt(first + i + table.indexOf(c) + second)
                i++
            }
            throw IOException(String(chars, 0, i))
        }
        // The path opened is the constructor argument, or DEFAULT_ROOT when none was given.
        return assets.open(getRootPath()).wrap()
    }

    override fun currentPath(): Any = getRootPath()

    public override fun call(id: Int, vararg args: Any?): Any? {
        // Kotlin's remainder keeps the sign of id, so a negative id gives a negative method
        // number, which falls through to super.call.
        val method = id % (0x866613cd.toInt() xor SlotStore.next())
        return when (method) {
            1 -> getRootPath()
            2 -> open()
            // Ids 1 and 5 yield the same value, since getRootPath returns rootPath.
            5 -> rootPath
            else -> super.call(method, *args)
        }
    }

    internal companion object {
        val DEFAULT_ROOT = defaultRoot()

        /**
         * Each character is moved back by twice the key plus its index.
         */
        private fun defaultRoot(): String {
            val key = (RootPathKey.next() xor 0xffffc128.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointIterator("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.nextInt()
                val table = CharTable.of(c)
                chars[i] = table.charAt(table.indexOf(c) - (key + key + i))
                i++
            }
            return String(chars, 0, i)
        }
    }
}
