/*
 * Message contract that adds serialization to streams, bytes or ByteString, size reporting,
 * builder creation, parser lookup and merging from a CodedInput, with return values flagged as to
 * be checked.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

import java.io.OutputStream;

@CheckReturnValue
public interface ProtoMessage extends ResultHolder5 {
    @Override
    ProtoMessage getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    void writeTo(OutputStream output);
    int getSerializedSize();

    Message2 toBuilder();

    Message2 newBuilderForType();

    ByteString toByteString();
    byte[] toByteArray();

    void writeDelimitedTo(OutputStream output);
    Parser<? extends ProtoMessage> getParserForType();
    void mergeFrom(CodedInput input);
}
