package app.ui

import java.io.Externalizable
import java.io.IOException
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput
import java.io.ObjectStreamException

/**
 * Externalizable form of a map: written as a flag byte, the size and the entries, and read back
 * into a map that [readResolve] returns.
 */
internal class SerializableMap(map: Map<*, *>) : Externalizable {
  constructor() : this(emptyMap<Any?, Any?>())

  /*
   * Map to be (de)serialized.
   */
  var map: Map<*, *> = map
    private set

  @Throws(IOException::class)
  override fun writeExternal(output: ObjectOutput) {
    // Write the format flag
    output.writeByte(0)
    // Write the map size
    output.writeInt(map.size)
    // register entry
    for (entry in map) {
      // write entry key
      output.writeObject(entry.key)
      // write entry value
      output.writeObject(entry.value)
    }
  }

  @Throws(IOException::class)
  override fun readExternal(input: ObjectInput) {
    // read map flag
    val flag = input.readByte()
    // only flag 0 is supported
    if (flag.toInt() != 0) {
      val start = (FlagKeySource.nextKey() xor 0xfffff2cd.toInt()).toShort()
      val shift = (FlagKeySource.nextKey() xor 0xffffee15.toInt()).toShort()
      val codes = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        codes[index] = mapper.toChar(mapper.toCode(codePoint) - (start + index) + shift)
        index++
      }
      throw InvalidObjectException(TextAppender.append(String(codes, 0, index), flag))
    }
    // read map length
    val length = input.readInt()
    if (length < 0) {
      // a negative length is invalid
      val mask = (LengthKeySource.nextKey() xor 0xffff8f09.toInt()).toShort()
      val seed = LengthKeySource.nextKey()
      val step = (((-29671).inv() and seed) or (seed.inv() and 0x73e6.inv())).toShort()
      val codes = IntArray("".length)
      val reader = CodePointReader("")
      var index = 0
      while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        codes[index] = mapper.toChar(mapper.toCode(codePoint) - (index * step.toInt() xor mask.toInt()))
        index++
      }
      throw InvalidObjectException(TextJoiner.join(String(codes, 0, index), length, '.'))
    }
    val builder = MapBuilders.create(length)
    for (index in 0 until length) {
      // read key to use it as map key
      val key = input.readObject()
      // read value to use it as map value
      val value = input.readObject()
      builder[key] = value
    }
    this.map = MapBuilders.build(builder)
  }

  @Throws(ObjectStreamException::class)
  private fun readResolve(): Any {
    return map
  }

  companion object {
    const val serialVersionUID: Long = 0
  }
}
