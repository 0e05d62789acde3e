/*
 * Wraps a bounded pool so acquire and release each run under one private lock. Calls to these two
 * methods therefore never run at once on the same pool.
 */
package app.ui

public open class SynchronizedPool<T>(size: Int) : BoundedPool2<T>(size) {
    private val lock = Any()
    
    override fun acquire(): T? = synchronized(lock) { 
        super.acquire() 
    }
    
    override fun release(instance: T): Boolean = synchronized(lock) { 
        super.release(instance) 
    }
}
