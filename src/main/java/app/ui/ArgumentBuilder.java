/*
 * Abstract fluent builder: each with-method returns B for chaining, and build produces a Labeled2.
 */
package app.ui;

public abstract class ArgumentBuilder<B> {

    public abstract B withString(String name);

    public abstract B withInt(int i);

    public abstract Labeled2 build();
}
