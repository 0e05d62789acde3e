/*
 * Field node that holds an int value and a FieldKind2, and copies them into a lazily created
 * FieldEncoder when applyToBuilder runs. setValue takes an int directly, or turns an object into
 * an int through converter.
 */
package app.ui;

public class TypedFieldEditor extends ObservableNode {
    public FieldEncoder encoder;
    public FieldKind2 kind;
    public int value;

    public TypedFieldEditor(FieldParent fieldParent) {
        super(fieldParent, FieldType2.STANDARD);
    }

    public void setKind(FieldKind2 fieldKind2) {
        this.kind = fieldKind2;
    }

    @Override
    public FieldEncoderBase getBuilder() {
        if (this.encoder == null) {
            this.encoder = new FieldEncoder();
        }
        return this.encoder;
    }

    @Override
    public void applyToBuilder() {
        int i;
        // Called for its side effect, so that encoder is non-null before setMode and setValue.
        getBuilder();
        // TEXT and NUMBER share mode 1, BOOLEAN maps to 2, OTHER to 3, and any other kind to 0. A
        // null kind throws NullPointerException here, so setKind must be called first.
        switch (this.kind) {
            case TEXT:
            case NUMBER:
                i = 1;
                break;
            case BOOLEAN:
                i = 2;
                break;
            case OTHER:
                i = 3;
                break;
            default:
                i = 0;
                break;
        }
        this.encoder.setMode(i);
        this.encoder.setValue(this.value);
    }

    @Override
    public ValueSetter setValue(Object obj) {
        setValue(this.converter.toInt(obj));
        return this;
    }

    @Override
    public ValueSetter setValue(int i) {
        this.value = i;
        return this;
    }
}
