/*
 * Declares the ways to turn input into a MessageType: overloads over InputStream, byte arrays
 * whole or followed by two ints, ByteStringCodedInput, InputSource and ByteBuffer, most also
 * offered with a ParseContext. Besides plain parseFrom there are parseDelimitedFrom,
 * parsePartialFrom and parsePartialDelimitedFrom families; the interface gives no bodies, so each
 * behaviour lies with the implementing class. Every method declares ConfigException4 as its only
 * checked failure.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * With no default methods, an implementing class must supply every overload, including any it does
 * not need.
 */
public interface Parser<MessageType> {

  public MessageType parseFrom(InputStream paramInputStream) throws ConfigException4;

  public MessageType parseFrom(ByteStringCodedInput paramByteStringCodedInput, ParseContext paramParseContext)
      throws ConfigException4;

  /**
   * The two ints after the array are passed through as given; what they bound is decided by the
   * implementation.
   */
  public MessageType parseFrom(byte[] paramArrayOfByte, int paramInt1, int paramInt2, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parseFrom(InputStream paramInputStream, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parseFrom(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
      throws ConfigException4;

  public MessageType parseFrom(InputSource paramInputSource, ParseContext paramParseContext)
      throws ConfigException4;

  /**
   * The Delimited forms exist only for InputStream, each with and without a ParseContext.
   */
  public MessageType parseDelimitedFrom(InputStream paramInputStream)
      throws ConfigException4;

  public MessageType parsePartialFrom(InputSource paramInputSource, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parseFrom(byte[] paramArrayOfByte, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parseDelimitedFrom(InputStream paramInputStream, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parseFrom(ByteStringCodedInput paramByteStringCodedInput)
      throws ConfigException4;

  public MessageType parsePartialFrom(InputStream paramInputStream)
      throws ConfigException4;

  public MessageType parseFrom(byte[] paramArrayOfByte)
      throws ConfigException4;

  public MessageType parsePartialFrom(InputStream paramInputStream, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parsePartialDelimitedFrom(InputStream paramInputStream)
      throws ConfigException4;

  public MessageType parsePartialDelimitedFrom(InputStream paramInputStream, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parsePartialFrom(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
      throws ConfigException4;

  public MessageType parseFrom(InputSource paramInputSource)
      throws ConfigException4;

  public MessageType parsePartialFrom(InputSource paramInputSource)
      throws ConfigException4;

  public MessageType parsePartialFrom(ByteStringCodedInput paramByteStringCodedInput, ParseContext paramParseContext)
      throws ConfigException4;

  public MessageType parsePartialFrom(byte[] paramArrayOfByte)
      throws ConfigException4;

  public MessageType parsePartialFrom(ByteStringCodedInput paramByteStringCodedInput)
      throws ConfigException4;

  /**
   * The abstract modifier on this and the next three methods changes nothing, since bodiless
   * interface methods are abstract anyway; ByteBuffer input has only parseFrom forms, with no
   * parsePartialFrom counterpart.
   */
  public abstract MessageType parseFrom(ByteBuffer paramByteBuffer)
      throws ConfigException4;

  public abstract MessageType parsePartialFrom(byte[] paramArrayOfByte, ParseContext paramParseContext)
      throws ConfigException4;

  public abstract MessageType parsePartialFrom(byte[] paramArrayOfByte, int paramInt1, int paramInt2, ParseContext paramParseContext)
      throws ConfigException4;

  public abstract MessageType parseFrom(ByteBuffer paramByteBuffer, ParseContext paramParseContext)
      throws ConfigException4;
}
