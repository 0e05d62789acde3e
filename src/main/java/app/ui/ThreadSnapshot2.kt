/*
 * Takes a serializable snapshot of one thread when it is constructed. Name, state, lock details,
 * stack trace and timestamp come from the ThreadInfo; id, class name and owner name are looked up
 * in the keyed context. Every value is read once in init and never changes afterwards.
 */
package app.ui

import java.io.Serializable

class ThreadSnapshot2(threadInfo: ThreadInfo, keyedContext: KeyedContext) : Serializable {
    @JvmField
    val threadName: String?
    @JvmField
    val threadId: Long?
    @JvmField
    val className: String?
    @JvmField
    val ownerName: String?
    @JvmField
    val lockInfo: String?
    @JvmField
    val stackTrace: List<StackTraceElement>
    @JvmField
    val timestamp: Long
    @JvmField
    val threadState: String?

    init {
        // A missing context key yields null, so threadId, className and ownerName can each be
        // null.
        this.threadId = keyedContext[Millis]?.value()
        this.className = keyedContext[InterceptorElement]?.toString()
        // A non-null element that is not a TextToken3 throws ClassCastException here.
        this.ownerName = (keyedContext.get(TextToken3) as TextToken3?)?.text()
        this.lockInfo = threadInfo.lockInfo()
        // A null thread leaves both threadState and threadName null.
        this.threadState = threadInfo.thread?.state?.toString()
        this.threadName = threadInfo.thread?.name
        this.stackTrace = threadInfo.stackTraceElements()
        this.timestamp = threadInfo.timestamp

    }

    fun getThreadName(): String? {
        return threadName
    }

    fun getThreadId(): Long? {
        return threadId
    }

    fun getOwnerName(): String? {
        return ownerName
    }

    fun getLockInfo(): String? {
        return lockInfo
    }

    fun getStackTrace(): List<StackTraceElement> {
        return stackTrace
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun getThreadState(): String? {
        return this.threadState
    }

    fun getClassName(): String? {
        return this.className
    }
}
