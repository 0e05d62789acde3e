/*
 * A child node whose attributes come from the log level's enum constant name; it keeps a reference
 * to its parent.
 */
package app.ui;

public class NamedEnumHolder extends ChildNode2 {
    public final ParentHolder parent;

    public NamedEnumHolder(ParentHolder parent, LogLevel logLevel) {
        super(parent, AttributeSet2.fromName(logLevel.name()));
        this.parent = parent;
    }
}
