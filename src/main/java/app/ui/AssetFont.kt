/*
 * Describes a font read from an app asset file. The typeface is built as soon as the object is
 * constructed, and later calls can build it again with a Context through createTypeface. Equality,
 * hashing and the identity key depend only on the file name and variation settings. toString
 * builds its text from three runtime-decoded segments placed around the file name, weight and
 * style.
 */
package app.ui

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface

internal class AssetFont(
  val assetManager: AssetManager,
  val fileName: String,
  weight: FontWeight = FontWeight.NORMAL_ALIAS,
  style: Int = FontStyle.NORMAL,
  variationSettings: FontVariation?,
) : AndroidFont(
    weight = weight,
    style = style,
    variationSettings = variationSettings,
  ) {

  init {
    // No Context is available during construction, so the first typeface is loaded with null. This
    // relies on createTypeface accepting a null context.
    typeface = createTypeface(null)
  }

  /**
   * The identity is the logTag result followed by the file name, so fonts from the same file share
   * the same suffix.
   */
  override val identity: String =
    DecoilphileApp.logTag("", (AssetKey.value() xor 0xffffccab.toInt()).toShort()) + fileName

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssetFont) return false
    // Weight and style are not compared. Two AssetFonts with the same file and variation settings
    // are therefore equal even if their weight or style differs.
    if (this.fileName != other.fileName) return false
    if (this.variationSettings != other.variationSettings) return false
    return true
  }

  public override fun hashCode(): Int {
    // Hashes only the two fields that equals compares, which keeps equal objects with equal
    // hashes.
    var result = this.fileName.hashCode()
    result = result * 31 + this.variationSettings.hashCode()
    return result
  }

  public override fun toString(): String {
    // The literal parts are decoded at runtime from encoded literals.
    val headKey = (FontKey.value() xor 0x34ec).toShort().toInt()
    val headStep = (FontKey.value() xor 0x5d42).toShort().toInt()
    val headReader = CodePointReader("")
    // The array is sized by UTF-16 length, and the number of code points can never exceed that, so
    // the count always fits.
    val headCodes = IntArray("".length)
    var headCount = 0
    while (headReader.hasNext()) {
      val c = headReader.next()
      val table = CharTable.of(c)
      // Each code point is moved back within its own CharTable. The step is its position
      // multiplied by headStep, then XORed with headKey.
      headCodes[headCount] = table.fromIndex(table.toIndex(c) - ((headCount * headStep) xor headKey))
      headCount++
    }
    val head = String(headCodes, 0, headCount)

    val middleBase = (FontSalt.value() xor 0xfffff8b1.toInt()).toShort().toInt()
    val middleOffset = (FontSalt.value() xor 0xffffc637.toInt()).toShort().toInt()
    val middleReader = CodePointReader("")
    val middleCodes = IntArray("".length)
    var middleCount = 0
    while (middleReader.hasNext()) {
      val c = middleReader.next()
      val table = CharTable.of(c)
      // Here the shift is middleBase plus the position, minus middleOffset. It therefore grows by
      // one with each code point.
      middleCodes[middleCount] = table.fromIndex(table.toIndex(c) - (middleBase + middleCount) + middleOffset)
      middleCount++
    }
    val middle = String(middleCodes, 0, middleCount)

    val tailBase = (FontKey.value() xor 0x67e1).toShort().toInt()
    val tailReader = CodePointReader("")
    val tailCodes = IntArray("".length)
    var tailCount = 0
    while (tailReader.hasNext()) {
      val c = tailReader.next()
      val table = CharTable.of(c)
      // The tail uses the plain running shift of tailBase plus the position.
      tailCodes[tailCount] = table.fromIndex(table.toIndex(c) - (tailBase + tailCount))
      tailCount++
    }
    val tail = String(tailCodes, 0, tailCount)

    return StringBuilder(head).append(fileName).append(middle).append(weight).append(tail)
      .append(FontStyle.toString(style)).append(')').toString()
  }

  /**
   * Loading is delegated to the shared TypefaceLoader, with this font's asset manager, file and
   * variation settings.
   */
  public override fun createTypeface(context: Context?): Typeface? {
    return TypefaceLoader.instance.createFromAssets(assetManager = assetManager,
        fileName = fileName, context = context, variationSettings = variationSettings)
  }
}
