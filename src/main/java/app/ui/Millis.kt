/*
 * Thread-context element that tags the current thread's name with the context's thread name and
 * this millis value, then sets it back.
 */
package app.ui

data class Millis(val millis: Long) : AbstractHandler(Key), ThreadStateElement<String> {
    companion object Key

    // Renames the current thread after the context's name and this id; returns the previous name.
    override fun read(handler: HandlerContext): String {
        val name = handler.get(ThreadName)?.name ?: ""
        val currentThread = Thread.currentThread()
        val oldName = currentThread.name
        val separator = ""
        var lastIndex = oldName.markerIndex(separator)
        // A negative index means no marker was found, so the whole old name becomes the prefix.
        if (lastIndex < 0) {
            lastIndex = oldName.length
        }
        // With prefix "worker", name "load" and millis 7 this gives "worker", the separator, then
        // "load#7".
        currentThread.name = StringBuilder(name.length + lastIndex + 10)
            .append(oldName.substring(0, lastIndex))
            .append(separator)
            .append(name)
            .append('#')
            .append(millis)
            .toString()
        return oldName
    }

    override fun write(handler: HandlerContext, value: String) {
        // Puts back a saved name, such as the one read returned.
        Thread.currentThread().name = value
    }

    override fun toString(): String {
        return StringBuilder("").append(millis).append(')').toString()
    }
}
