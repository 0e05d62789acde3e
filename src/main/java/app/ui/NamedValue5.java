/*
 * Holds a name and value pair as a descriptor of kind NAMED. Its description returns the name
 * alone, so two entries that differ only in value describe the same.
 */
package app.ui;

public final class NamedValue5 extends TextDescriptor {
    public final String name;

    public final String value;

    @Override
    public String describe() {
        return name;
    }

    public NamedValue5(
            String name,
            String value
    ) {
        super(DescriptorKind.NAMED);
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
