/*
 * Describes a field of a message type: its owner, number, kind, repetition and default value.
 */
package app.ui;

public abstract class FieldSpec<ContainingType extends ProtoMessage, Type>  {
    public abstract ProtoMessage getContainingType();
    public abstract int getNumber();
    public abstract boolean isRepeated()  ;
    public abstract FieldKind getFieldKind()  ;
    public abstract Type getDefaultValue();

    /**
     * Packing is allowed unless a subclass overrides this.
     */
    public boolean supportsPacking() {
        return true;
    }
}
