/*
 * Pool contract: acquire an instance, release one back, or release an array with a count.
 */
package app.ui;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);

    void releaseAll(T[] instances, int instanceCount);
}
