/*
 * A closeable reader contract with a cursor, an offset-based read that returns a Long, and
 * dispatch by integer id.
 */
package app.ui

import java.io.Closeable

public interface ResourceReader : Closeable {
    override fun close()

    public fun cursor(): app.ui.Frame4

    public fun read(length: app.ui.CodePoints?, offset: Long): Long

    public fun dispatch(id: Int, vararg args: Any?): Any?
}
