/*
 * Declares a byte store on top of ByteStore. It can be written with values at explicit offsets or
 * appended in sequence, and read back by offset, as a whole byte array, or as a string of a given
 * length.
 */
package app.ui;

public interface EndianDataAccess extends ByteStore {
  /**
   * The writes in this group name their location with an offset argument, unlike the group that
   * starts with writeByte.
   */
  void writeFloatAt(int offset, float v);
  void writeDoubleAt(int offset, double v);
  void writeLongAt(int offset, long v);
  void writeIntAt(int offset, int v);
  void writeShortAt(int offset, short v);
  void writeBytes(byte[] bytes, int offset, int length);
  void writeByteAt(int offset, byte v);
  void writeBooleanAt(int offset, boolean v);
  void writeBytes(int offset, byte[] bytes, int offset2, int length);

  /**
   * These writes take only a value and no location. position() is declared alongside them.
   */
  void writeByte(byte v);
  void writeShort(short v);
  void writeInt(int v);
  void writeLong(long v);
  void writeFloat(float v);
  void writeDouble(double v);
  void writeBoolean(boolean v);

  @Override
  boolean getBoolean(int offset);
  @Override
  float getFloat(int offset);
  @Override
  double getDouble(int offset);
  @Override
  long getLong(int offset);
  @Override
  int getInt(int offset);
  @Override
  short getShort(int offset);

  @Override
  byte[] toByteArray();

  @Override
  byte getByte(int offset);

  @Override
  int size();

  int position();

  boolean isFlagSet(int i);

  @Override
  String getString(int offset, int length);
}
