/*
 * Declares a field-by-field reader over protobuf-encoded input. It has methods to get the current
 * field number and tag and to skip a field, plus a typed read method for each protobuf scalar
 * kind. Scalar reads return one value. List reads fill a list the caller supplies. Message, group
 * and merge reads decode nested values through either a Schema or a Class together with an
 * ExtensionRegistryLite.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@CheckReturnValue
public interface ProtoReader {
  int getFieldNumber() throws IOException;

  int getTag();

  boolean skipField() throws IOException;

  double readDouble() throws IOException;

  float readFloat() throws IOException;

  long readUInt64() throws IOException;

  long readInt64() throws IOException;

  int readInt32() throws IOException;

  long readFixed64() throws IOException;

  int readFixed32() throws IOException;

  boolean readBool() throws IOException;

  String readString() throws IOException;

  String readStringRequireUtf8() throws IOException;

  ByteString readBytes() throws IOException;

  int readUInt32() throws IOException;

  int readEnum() throws IOException;

  int readSFixed32() throws IOException;

  long readSFixed64() throws IOException;

  int readSInt32() throws IOException;

  long readSInt64() throws IOException;

  <T> T readMessage(Class<T> clazz, ExtensionRegistryLite extensionRegistry) throws IOException;

  <T> T readMessageBySchemaWithCheck(Schema<T> schema, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  /**
   * The deprecated group reads take the same Class or Schema and registry arguments as the
   * matching message reads.
   */
  @Deprecated
  <T> T readGroup(Class<T> clazz, ExtensionRegistryLite extensionRegistry) throws IOException;

  @Deprecated
  <T> T readGroup(Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;

  /**
   * Each list method returns void, so decoded values reach the caller only through the target list
   * it passes in.
   */
  void readInt64List(List<Long> target) throws IOException;

  void readBoolList(List<Boolean> target) throws IOException;

  void readStringList(List<String> target) throws IOException;

  void readStringListRequireUtf8(List<String> target) throws IOException;

  void readBytesList(List<ByteString> target) throws IOException;

  void readUint32List(List<Integer> target) throws IOException;

  void readEnumList(List<Integer> target) throws IOException;

  void readUInt64List(List<Long> target) throws IOException;

  void readSFixed32List(List<Integer> target) throws IOException;

  void readSFixed64List(List<Long> target) throws IOException;

  void readFloatList(List<Float> target) throws IOException;

  void readDoubleList(List<Double> target) throws IOException;

  void readFixed32List(List<Integer> target) throws IOException;

  void readFixed64List(List<Long> target) throws IOException;

  void readInt32List(List<Integer> target) throws IOException;

  void readSInt32List(List<Integer> target) throws IOException;

  void readSInt64List(List<Long> target) throws IOException;

  <T> void readMessageList(
      List<T> target, Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;

  <T> void readMessageList(
      List<T> target, Class<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;

  /**
   * Like the single group reads, the group list reads are deprecated and mirror the two
   * readMessageList overloads.
   */
  @Deprecated
  <T> void readGroupList(
      List<T> target, Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;

  @Deprecated
  <T> void readGroupList(
      List<T> target, Class<T> clazz, ExtensionRegistryLite extensionRegistry) throws IOException;

  /**
   * Reports a setting of the implementation, not of the current field, so callers can ask it
   * before deciding how to treat fields they do not recognise.
   */
  boolean shouldDiscardUnknownFields();

  <T> void mergeMessageField(T target, Schema<T> schema, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  <T> void mergeGroupField(T target, Schema<T> schema, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  /**
   * Interface fields are implicitly public, static and final. endTag is therefore the fixed
   * constant Integer.MAX_VALUE and noTag is 0, shared by every implementation.
   */
  int endTag = Integer.MAX_VALUE;

  int noTag = 0;

  /** Reads a single <code>map</code> entry. */
  <K, V> void readMap(Map<K, V> target, MapEntryLite.Metadata<K, V> metadata, ExtensionRegistryLite lite)
      throws IOException;
}
