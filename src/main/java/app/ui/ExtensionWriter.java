/*
 * Writes a message's extension entries to a CodedWriter in stages, interleaved with other fields.
 * The constructor primes current with the first entry. Each writeUntil call writes entries until
 * one has a number at or above the bound, then leaves that entry in current for the next call.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public class ExtensionWriter {
    public final Iterator<Map.Entry<FieldInfo, Object>> iterator;
    public final boolean isMessageSet;
    public final ExtendableMessage message;
    /**
     * Next entry not yet written; null when the extensions are empty or the iterator is used up.
     */
    public Map.Entry<FieldInfo, Object> current;

    public ExtensionWriter(ExtendableMessage message, boolean isMessageSet) {
        this.message = message;
        iterator = message.extensions.entryIterator();
        if (iterator.hasNext()) {
            current = iterator.next();
        }
        this.isMessageSet = isMessageSet;
    }

    /**
     * Write all fields with field-numbers under {@code fieldNumber} to {@code writer}.
     */
    public void writeUntil(int fieldNumber, CodedWriter writer) {
        while (current != null && current.getKey().getNumber() < fieldNumber) {
            FieldInfo key = current.getKey();
            // In message-set mode, singular message extensions go through writeMessage; all others
            // use FieldWriter.writeField.
            if (isMessageSet
                    && key.type() == FieldKind.MESSAGE
                    && !key.isRepeated()) {
                writer.writeMessage(key.getNumber(), (ProtoMessage) current.getValue());
            } else {
                FieldWriter.writeField(key, current.getValue(), writer);
            }
            if (iterator.hasNext()) {
                current = iterator.next();
            } else {
                current = null;
            }
        }
    }
}
