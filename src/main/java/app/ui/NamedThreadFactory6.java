/*
 * Creates NamedThread instances carrying the stored name and priority.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory6 implements ThreadFactory {

    /**
     * Public and mutable; changes apply only to threads created afterwards.
     */
    public String name;

    public int priority;

    public NamedThreadFactory6(String str, int i) {
        this.name = str;
        this.priority = i;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new NamedThread(runnable, this.name, this.priority);
    }
}
