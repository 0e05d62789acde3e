/*
 * Takes its identity from the parsed message: equals, hashCode and toString all call getMessage,
 * which parses using defaultInstance. isMessageInstance also accepts a value that is the default
 * instance itself.
 */
package app.ui;

public class WrappedValue4 extends ValueWrapper {
    public final ProtoMessage defaultInstance;

    public WrappedValue4(ProtoMessage protoMessage, ExtensionRegistry extensionRegistry, ByteString byteString) {
        super(extensionRegistry, byteString);
        this.defaultInstance = protoMessage;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return getMessage().equals(obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return getMessage().hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return getMessage().toString();
    }

    @Override // app.ui.ValueWrapper
    public boolean isMessageInstance() {
        // Compares by reference, so only the exact defaultInstance object counts here, not an
        // equal copy.
        return super.isMessageInstance() || this.value == this.defaultInstance;
    }

    public ProtoMessage getMessage() {
        return parseMessage(this.defaultInstance);
    }
}
