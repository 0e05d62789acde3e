/*
 * HeaderField for a ClearTarget whose attribute set is built from the given enum constant's name.
 */
package app.ui;

public class EnumNamedItem extends HeaderField {
    public final ClearTarget target;

    public EnumNamedItem(ClearTarget target, NamedEnum type) {
        super(target, AttributeSet2.of(type.name()));
        this.target = target;
    }
}
