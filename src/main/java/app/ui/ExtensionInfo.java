/*
 * Describes an extension field of a message type. It holds the extended message's default
 * instance, a default value, a message default for message-typed fields and a FieldInfo, and it
 * answers descriptor queries from these. toValue and fromValue convert between the stored form and
 * the form callers see: enum fields turn stored numbers into enum values and back, element by
 * element when repeated, and other kinds pass through unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtensionInfo<ContainingType extends ProtoMessage, Type> extends FieldDescriptor<ContainingType, Type> {
    public final ContainingType containingType;
    public final Type defaultValue;
    public final ProtoMessage messageDefault;
    public final FieldInfo descriptor;

    public ExtensionInfo(ContainingType containingTypeDefaultInstance, Type defaultValue, ProtoMessage messageDefault, FieldInfo descriptor, Class singularType) {
        // Construction fails if the containing default instance is null, or if the field is
        // message-typed and no message default is given.
        if (containingTypeDefaultInstance == null) {
            throw new IllegalArgumentException(ProcessUtils.decode("", (short)(0xffff93a0 ^ SeededRandom.nextValue())));
        } else if (descriptor.getLiteType() == LiteFieldType.MESSAGE && messageDefault == null) {
            throw new IllegalArgumentException(TextDecoder.decode("", (short)(0xffffc83f ^ PcgRandom.nextValue())));
        } else {
            this.containingType = containingTypeDefaultInstance;
            this.defaultValue = defaultValue;
            this.messageDefault = messageDefault;
            this.descriptor = descriptor;
        }
    }

    @Override
    public boolean isPacked() {
        return this.descriptor.packed;
    }

    @Override
    public LiteFieldType getLiteType() {
        return this.descriptor.getLiteType();
    }

    @Override
    public ProtoMessage getMessageDefaultInstance() {
        return this.messageDefault;
    }

    public ContainingType getContainingType() {
        return this.containingType;
    }

    @Override
    public int getNumber() {
        return this.descriptor.getNumber();
    }

    @Override
    public Type getDefaultValue() {
        return this.defaultValue;
    }

    public Object toSingular(Object valueParam) {
        // For an enum field the stored number is looked up with findValueByNumber on the
        // descriptor's messageDefault, so the value must be an Integer or the cast throws. Any
        // other kind is returned as is.
        return this.descriptor.getKind() == FieldKind.ENUM ? this.descriptor.messageDefault.findValueByNumber((Integer)valueParam) : valueParam;
    }

    public Object fromSingular(Object value) {
        // This is the inverse of toSingular: an enum value is reduced to its number and anything
        // else passes through.
        return this.descriptor.getKind() == FieldKind.ENUM ? ((EnumValue2)value).getNumber() : value;
    }

    public Object toValue(Object value) {
        // A repeated enum list is copied into a new ArrayList with each element converted. A
        // repeated non-enum value comes back as the same object, and a singular value goes through
        // toSingular.
        if (this.descriptor.isRepeated()) {
            if (this.descriptor.getKind() == FieldKind.ENUM) {
                List result = new ArrayList();
                List list = (List) value;
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    result.add(this.toSingular(element));
                }

                return result;
            } else {
                return value;
            }
        } else {
            return this.toSingular(value);
        }
    }

    public Object fromValue(Object value) {
        if (this.descriptor.isRepeated()) {
            if (this.descriptor.getKind() == FieldKind.ENUM) {
                List result = new ArrayList();
                List list = (List) value;
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    result.add(this.fromSingular(element));
                }

                return result;
            } else {
                return value;
            }
        } else {
            return this.fromSingular(value);
        }
    }
}
