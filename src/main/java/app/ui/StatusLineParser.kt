package app.ui

import java.net.ProtocolException

/**
 * Parses a status line into its protocol, response code and optional message.
 */
object StatusLineParser {
  fun get(response: Response): StatusLine {
    return StatusLine(response.protocol, response.code, response.message)
  }

  fun parse(statusLine: String): StatusLine {
    val hasPrimaryPrefix = statusLine.startsWith(primaryPrefix())
    val errorText = errorText()
    val protocol: Protocol
    val codeStart: Int
    when {
      hasPrimaryPrefix -> {
        if (statusLine.length < 9 || statusLine[8] != ' ') { // A single space must follow the version.
          throw ProtocolException(errorText + statusLine)
        }
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        protocol = when (httpMinorVersion) {
          0 -> Protocol.HTTP_1_0
          1 -> Protocol.HTTP_1_1
          else -> throw ProtocolException(errorText + statusLine)
        }
      }
      statusLine.startsWith(secondaryPrefix()) -> {
        protocol = Protocol.HTTP_1_0
        codeStart = 4
      }
      statusLine.startsWith(lastPrefix()) -> {
        protocol = Protocol.HTTP_1_1
        codeStart = 12
      }
      else -> throw ProtocolException(errorText + statusLine)
    }

    // Parse response code like "200". Always 3 digits.
    if (statusLine.length < codeStart + 3) {
      throw ProtocolException(errorText + statusLine)
    }
    val code = statusLine.substring(codeStart, codeStart + 3).toIntOrNull()
      ?: throw ProtocolException(errorText + statusLine)

    // Parse an optional response message like "OK" or "Not Modified". If it
    // exists, the code will be separated from the message by a space.
    var message = ""
    if (statusLine.length > codeStart + 3) {
      if (statusLine[codeStart + 3] != ' ') {
        throw ProtocolException(errorText + statusLine)
      }
      message = statusLine.substring(codeStart + 4)
    }

    return StatusLine(protocol, code, message)
  }

  private fun primaryPrefix(): String {
    val key = (MaskSource.value() xor -4902).toShort().toInt()
    return decode("") { index -> KeyTable.keys[index % KeyTable.keys.size] xor (key + key + index) }
  }

  private fun secondaryPrefix(): String {
    val key = (ShiftSource.value() xor -18059).toShort().toInt()
    return decode("") { index -> key + key + key + index }
  }

  private fun lastPrefix(): String {
    val mask = (OffsetSource.value() xor -6575).toShort().toInt()
    val step = (OffsetSource.value() xor -19912).toShort().toInt()
    return decode("") { index -> (index * step) xor mask }
  }

  private fun errorText(): String {
    val key = SaltSource.value()
    return StringCipher.decode("", (key xor -26048).toShort(), (SaltSource.value() xor -19840).toShort())
  }

  // Shifts every code point of an encoded literal by a key that depends on its index.
  private inline fun decode(encoded: String, key: (Int) -> Int): String {
    val codePoints = IntArray(encoded.length)
    val cursor = CodePointCursor(encoded)
    var count = 0
    while (cursor.hasNext()) {
      val codePoint = cursor.next()
      val mapper = CharMapper.of(codePoint)
      codePoints[count] = mapper.fromCode(mapper.toCode(codePoint) + key(count))
      count++
    }
    return String(codePoints, 0, count)
  }
}
