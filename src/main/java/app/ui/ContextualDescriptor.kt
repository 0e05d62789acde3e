/*
 * Wraps a schema descriptor together with a reflected class. Structural queries all go to the
 * wrapped descriptor, and the wrapper changes only naming, equality, hashing and text. The serial
 * name joins the original name with the class's descriptorName.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

public class ContextualDescriptor(
  private val original: SchemaDescriptor,
  private val kClass: ReflectedClass<*>,
) : SchemaDescriptor by original {

  /**
   * Computed once at construction, so later changes in what original or kClass report do not show
   * here.
   */
  override val serialName: String = original.serialName + "" + kClass.descriptorName + ""

  /**
   * Two wrappers around the same original but different classes are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is ContextualDescriptor &&
        original == other.original &&
        other.kClass == kClass

  /**
   * Example: a class hash of 2 and a serial name hash of 5 give 2 * 31 + 5 = 67.
   */
  override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

  override fun toString(): String {
    // The text starts with a prefix built from a NoiseSource-derived key, followed by the class.
    val builder = StringBuilder(StringVault.unveil("", (NoiseSource.value() xor 0x42e2).toShort())).append(kClass)
    // Each code point below is offset by this key XOR its position, so the same character shifts
    // by a different amount at each index.
    val key = (SaltSource.value() xor -8286).toShort()
    val codePoints = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    // Decodes the middle part of the text one code point at a time.
    while (cursor.hasNext()) {
      val codePoint = cursor.next()
      val shift = GlyphShift.forCodePoint(codePoint)
      // Maps the code point into its shift's key space, adds key xor count, and maps the sum back.
      codePoints[count] = shift.fromKey(shift.toKey(codePoint) + (key.toInt() xor count))
      count++
    }
    // Only the first count entries of codePoints are used; the wrapped descriptor and a closing
    // parenthesis end the text.
    return builder.append(String(codePoints, 0, count)).append(original).append(')').toString()
  }

  /**
   * These members forward to the wrapped descriptor unchanged, which is what the delegation
   * already provides.
   */
  @ExperimentalSerializationApi
  override fun getElementIndex(name: String): Int = original.getElementIndex(name)
  override fun getKind(): DispatchingObject = original.getKind()
  @ExperimentalSerializationApi
  override fun getElementDescriptor(index: Int): SchemaDescriptor = original.getElementDescriptor(index)
  override fun getAnnotations(): List<Annotation> = original.getAnnotations()
  override fun isNullable(): Boolean = original.isNullable()
  @ExperimentalSerializationApi
  override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
  @ExperimentalSerializationApi
  override fun getElementName(index: Int): String = original.getElementName(index)
  @ExperimentalSerializationApi
  override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
  override fun isInline(): Boolean = original.isInline()
  override fun elementsCount(): Int = original.elementsCount()
}
