/*
 * Immutable TextDescriptor of kind PERMISSION that holds nine values, all set once in the
 * constructor, and renders them as text in describe().
 */
package app.ui;

public final class PermissionInfo2 extends TextDescriptor {
    public final String type;
    public final String name;
    public final String owner;
    public final String suffix;
    public final String group;
    public final int flags;
    public final char code;
    public final String label;
    public final String detail;

    /**
     * Parameters do not map to fields by position: typeText becomes label, left becomes type,
     * right becomes name, nameText becomes owner and maybeText becomes suffix.
     */
    public PermissionInfo2(String typeText, String left, String right, String nameText, String maybeText, String groupText, int modeBits, char symbol, String detailText) {
        super(DescriptorKind.PERMISSION);


        this.label = typeText;
        this.type = left;
        this.name = right;
        this.owner = nameText;
        this.suffix = maybeText;
        this.group = groupText;
        this.flags = modeBits;
        this.code = symbol;
        this.detail = detailText;
    }

    @Override
    public String describe() {
        // Writes type, name and owner on one line, then the suffix if it is non-null, then flags
        // as a decimal number and code, and finally passes detail to StringUtil.appendLine; label
        // and group are never printed. Example: type a, name b, owner c, null suffix, flags 3 and
        // code x give "a b c" and then "3 x " before the detail.
        StringBuilder builder = new StringBuilder(50);
        builder.append(this.type).append(' ');
        builder.append(this.name).append(' ');
        builder.append(this.owner).append('\n');
        if (this.suffix != null) {
            builder.append(this.suffix).append(' ');
        }
        builder.append(this.flags).append(' ').append(this.code).append(' ');
        return StringUtil.appendLine(builder, this.detail, '\n');
    }

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getGroup() {
        return this.group;
    }

    public int getFlags() {
        return this.flags;
    }

    public char getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getSuffix() {
        return this.suffix;
    }
}
