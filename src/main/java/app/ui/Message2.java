/*
 * Builder contract for protocol-style messages. The mergeFrom variants fold data into the builder
 * from a byte array, a slice of one, a ByteBlock, a CodedStream, an InputStream or another
 * ProtoMessage, optionally with an ExtensionLoader, and each returns a Message2. build and
 * buildPartial produce the ProtoMessage. The mergeDelimitedFrom variants return a boolean and may
 * throw IOException.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;

public interface Message2
  extends ResultHolder5, Cloneable
{
  ProtoMessage build();
  
  Message2 clear();
  
  Message2 copy();
  
  @Override
  ProtoMessage getResult();
  
  @Override
  boolean isReady();
  
  Message2 mergeFrom(byte[] data);
  
  Message2 mergeFrom(byte[] data, int offset, int length);
  
  Message2 mergeFrom(byte[] data, int offset, int length, ExtensionLoader extensions);
  
  Message2 mergeFrom(byte[] data, ExtensionLoader extensions);
  
  Message2 mergeFrom(ProtoMessage other);
  
  Message2 mergeFrom(ByteBlock bytes);
  
  Message2 mergeFrom(ByteBlock bytes, ExtensionLoader extensions);
  
  Message2 mergeFrom(CodedStream input);
  
  Message2 mergeFrom(CodedStream input, ExtensionLoader extensions);
  
  Message2 mergeFrom(InputStream input);
  
  Message2 mergeFrom(InputStream input, ExtensionLoader extensions);
  
  boolean mergeDelimitedFrom(InputStream input)
    throws IOException;
  
  boolean mergeDelimitedFrom(InputStream input, ExtensionLoader extensions)
    throws IOException;
  
  ProtoMessage buildPartial();
}
