/*
 * Exposes character classification and case-conversion helpers as top-level functions that all
 * route through one dispatcher. Each wrapper passes a fixed integer selector and its arguments to
 * dispatch, then casts the untyped result to the type it promises. dispatch chooses a branch from
 * the remainder of that selector modulo a value derived from SlotStore.keySeed(), and most
 * branches delegate to java.lang.Character or Kotlin String case functions. A remainder with no
 * branch yields null, so the wrapper's non-null cast throws instead of returning a value.
 */
package app.ui

import java.util.Locale

fun lowercaseChar2(c: Char): Char = dispatch(53181, c) as Char

fun isDefined(c: Char): Boolean = dispatch(119603, c) as Boolean

fun isDigit(c: Char): Boolean = dispatch(219249, c) as Boolean

/**
 * Returns its argument unchanged when it is a valid radix, so callers may use it purely for the
 * check and drop the result.
 */
@IgnorableReturnValue
fun checkRadix(i: Int): Int = dispatch(298950, i) as Int

fun isISOControl(c: Char): Boolean = dispatch(232527, c) as Boolean

fun isIdentifierIgnorable(c: Char): Boolean = dispatch(186032, c) as Boolean

fun isJavaIdentifierPart(c: Char): Boolean = dispatch(245817, c) as Boolean

fun uppercaseChar2(c: Char): Char = dispatch(358757, c) as Char

fun isJavaIdentifierStart(c: Char): Boolean = dispatch(657684, c) as Boolean

fun isLetter(c: Char): Boolean = dispatch(279025, c) as Boolean

fun isLetterOrDigit(c: Char): Boolean = dispatch(146178, c) as Boolean

fun isLowSurrogate(c: Char): Boolean = dispatch(292316, c) as Boolean

fun lowercaseString(c: Char): String {
    return dispatch(166116, c) as String
}

fun uppercaseString(c: Char): String {
    return dispatch(391970, c) as String
}

fun toLowerChar(c: Char): Char = dispatch(79759, c) as Char

@Deprecated("Use lowercaseChar() instead.", ReplaceWith("lowercaseChar()"))
fun lowercaseCharLegacy(c: Char): Char = dispatch(146184, c) as Char

fun isWhitespaceOrSpace(c: Char): Boolean = dispatch(318884, c) as Boolean

/**
 * Takes a character and a radix; the result comes from Character.digit, which yields -1 when the
 * character is not a digit in that radix.
 */
fun digitWithRadix(c: Char, i: Int): Int {
    return dispatch(471669, c, i) as Int
}

fun lowercaseStringIn(c: Char, locale: Locale): String {
    return dispatch(631127, c, locale) as String
}

fun uppercaseStringIn(c: Char, locale: Locale): String {
    return dispatch(345472, c, locale) as String
}

fun directionalityOf(c: Char): BidiClass = dispatch(524815, c) as BidiClass

fun isLowerCase(c: Char): Boolean = dispatch(132881, c) as Boolean

fun titlecaseStringIn(c: Char, locale: Locale): String {
    return dispatch(657691, c, locale) as String
}

@Deprecated("Use titlecaseChar() instead.", ReplaceWith("titlecaseChar()"))
fun titlecaseCharLegacy(c: Char): Char = dispatch(199329, c) as Char

fun isTitleCase(c: Char): Boolean = dispatch(192672, c) as Boolean

fun isUpperCase(c: Char): Boolean = dispatch(6674, c) as Boolean

/**
 * Branches read positional arguments from os, so each caller must pass exactly the count and types
 * its branch casts to, or a ClassCastException or index error follows.
 */
fun dispatch(i: Int, vararg os: Any?): Any? {
  return when (i % (0x866613cd.toInt() xor SlotStore.keySeed())) {
    // Accepts radixes 2 through 36 inclusive, for example 16 returns 16 while 1 or 37 fall to the
    // error path.
    15 -> {
      val intValue = os[0] as Int
      if (2 <= intValue && intValue < 37) {
        intValue
      } else {
        val i1 = KeyBase.keySeed()
        // Builds the exception message from pieces derived from KeyBase and KeyOffset seeds, so
        // the text depends on those seeds at run time.
        val s = CompositeComparator.decode("", (((-23906).inv() and i1) or (i1.inv() and 0x5d61.inv())).toShort())
        val i2 = KeyOffset.keySeed()
        val s1 = ((i2 or 0x45db) and (i2.inv() or 17883.inv())).toShort().toInt()
        val s2 = (KeyOffset.keySeed() xor 0x1cb).toShort().toInt()
        // decode the second part of the message one code unit at a time
        val data = IntArray("".length)
        val cursor = CharCursor("")
        var i3 = 0
        while (cursor.hasNext()) {
          val i4 = cursor.nextUnit()
          val codec = GlyphCodec.of(i4)
          val i5 = codec.decodeUnit(i4)
          val i6 = i3 * s2 xor s1
          // (i6 and i5) + (i6 or i5) equals i6 + i5, so each unit is shifted by a key that changes
          // with its position i3.
          data[i3] = codec.encodeUnit((i6 and i5) + (i6 or i5))
          i3++
        }
        // The message combines the rejected value, both text pieces and the allowed bounds 2 to
        // 36.
        val s3 = MessageText.start(intValue, s, String(data, 0, i3)).append(IntBounds(2, 36)).toString()
        throw IllegalArgumentException(s3)
      }
    }
    16 -> Character.digit((os[0] as Char).code, os[1] as Int)
    17 -> {
      val charValue = os[0] as Char
      // Maps the numeric general category from Character.getType onto CharKind.
      CharKind.fromType(Character.getType(charValue))
    }
    18 -> {
      val charValue = os[0] as Char
      // Directionality comes back as a Byte and is widened to Int before BidiClass.fromCode looks
      // it up.
      BidiClass.fromCode(Character.getDirectionality(charValue).toInt())
    }
    19 -> Character.isDefined(os[0] as Char)
    20 -> Character.isDigit(os[0] as Char)
    21 -> Character.isHighSurrogate(os[0] as Char)
    22 -> Character.isISOControl(os[0] as Char)
    23 -> Character.isIdentifierIgnorable(os[0] as Char)
    24 -> Character.isJavaIdentifierPart(os[0] as Char)
    25 -> Character.isJavaIdentifierStart(os[0] as Char)
    26 -> Character.isLetter(os[0] as Char)
    27 -> Character.isLetterOrDigit(os[0] as Char)
    28 -> Character.isLowSurrogate(os[0] as Char)
    29 -> Character.isLowerCase(os[0] as Char)
    30 -> Character.isTitleCase(os[0] as Char)
    31 -> Character.isUpperCase(os[0] as Char)
    32 -> {
      val charValue = os[0] as Char
      // True for either Java whitespace or Unicode space characters, so a no-break space also
      // counts.
      Character.isWhitespace(charValue) || Character.isSpaceChar(charValue)
    }
    33 -> {
      val s = (os[0] as Char).toString()
      s.lowercase()
    }
    34 -> {
      val charValue = os[0] as Char
      val locale = os[1] as Locale
      val s = charValue.toString()
      s.lowercase(locale)
    }
    35 -> Character.toLowerCase(os[0] as Char)
    36 -> {
      val charValue = os[0] as Char
      val locale = os[1] as Locale
      var c = charValue
      val s = lowercaseStringIn(c, locale)
      val length = s.length

      // A lowercase form longer than one character means the locale expanded the character; its
      // first unit is kept and the rest lowercased.
      return if (length > 1) {
        if (charValue == '\u0149') {
          // special case: this character has no title case and maps to two characters,
          // so the localized result is returned as is
          s
        } else {
          c = s[0]
          val s2 = s.substring(1)
          c + s2.lowercase()
        }
      } else {
        var s2 = c.toString()
        s2 = s2.uppercase()
        // When the locale lowercase form differs from the default uppercase of the character, the
        // locale result is returned instead of a title-case mapping.
        if (s != s2) {
          s
        } else {
          c = Character.toTitleCase(c)
          c.toString()
        }
      }
    }
    37 -> Character.toTitleCase(os[0] as Char)
    38 -> Character.toLowerCase(os[0] as Char)
    39 -> Character.toTitleCase(os[0] as Char)
    40 -> Character.toUpperCase(os[0] as Char)
    41 -> {
      val s = (os[0] as Char).toString()
      s.uppercase()
    }
    42 -> {
      val charValue = os[0] as Char
      val locale = os[1] as Locale
      val s = charValue.toString()
      s.uppercase(locale)
    }
    43 -> Character.toUpperCase(os[0] as Char)
    else -> null
  }
}

fun charCategoryOf(c: Char): CharKind = dispatch(431812, c) as CharKind

fun isHighSurrogate(c: Char): Boolean = dispatch(431818, c) as Boolean

@Deprecated("Use uppercaseChar() instead.", ReplaceWith("uppercaseChar()"))
fun toUpperCaseChar(c: Char): Char = dispatch(212616, c) as Char
