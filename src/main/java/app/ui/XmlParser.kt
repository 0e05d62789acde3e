/*
 * Parses an XML string into a list of typed nodes. parse first rewrites the input through
 * decodeInput, then builds a DOM document, looks up an element by a decoded id, and converts that
 * element's direct children with parseNodes. The text rewriting lives in dispatch, which selects
 * its work by the id's remainder against a divisor derived from SeedSource.key(). Any failure in
 * parsing or lookup surfaces as CancelException.
 */
package app.ui

import java.io.StringReader
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

class XmlParser {
    private fun decodeInput(text: String): String {
        return dispatch(325512, text) as String
    }

    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // Only a remainder of 5 does any work; every other value returns null.
        val callKey = id % (0x866613cd.toInt() xor app.ui.SeedSource.key())
        return when (callKey) {
            5 -> {
                val s = args[0] as String
                val firstSeed = app.ui.Seeds.current()
                val secondSeed = app.ui.Seeds.current()
                // Each 16-bit argument is mixed from a seed read at call time, so the decoded text
                // depends on Seeds.current().
                val replacement = app.ui.ReflectionUtils2.decodeWithOffset(
                    "",
                    ((firstSeed or 0xffff8b45.toInt()) and (firstSeed.inv() or (-29883).inv())).toShort(),
                    ((secondSeed or 0xffff807b.toInt()) and (secondSeed.inv() or (-32645).inv())).toShort()
                )
                val keySeed = app.ui.SeedSource.key()
                // First pass: replaces occurrences of the decoded replacement text in s with a key
                // from KeyTable.
                val fromRadix = app.ui.StringMatcher.replace(
                    s,
                    replacement,
                    app.ui.KeyTable.decodeKey("", ((keySeed or 0x2b8b) and (keySeed.inv() or 11147.inv())).toShort()),
                    true
                )
                val shiftSeed = app.ui.ShiftSource.current()
                val shift = ((shiftSeed or 0xffff8509.toInt()) and (shiftSeed.inv() or (-31479).inv())).toShort()
                val out6 = IntArray("".length)
                var count = 0
                app.ui.StringCursor("").let { cursor ->
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        // Each code point's offset is reduced by the shift xored with its
                        // position, so equal characters at different positions decode differently.
                        out6[count] = app.ui.CharDecoder.lookup(codePoint)
                            .let { maj ->
                                maj.decodeChar(maj.offset(codePoint) - (shift.toInt() xor count))
                            }
                        count++
                    }
                }
                val oldText = String(out6, 0, count)
                val maskSeed = app.ui.MaskSource.current()
                val name = (((-20586).inv() and maskSeed) or (maskSeed.inv() and 0x5069.inv())).toShort()
                val out = IntArray("".length)
                var j = 0
                app.ui.StringCursor("").let { cursor ->
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        out[j] = app.ui.CharDecoder.lookup(codePoint)
                            .let { maj ->
                                maj.decodeChar(name + name + j + maj.offset(codePoint))
                            }
                        // increments j bit by bit
                        var inputmod = 1
                        while (inputmod != 0) {
                            // The xor adds without carry, and the and-shift computes the carry.
                            // For example, j=3 gives 2 with carry 2, then 0 with carry 4, then 4
                            // with carry 0, so j ends at 4.
                            val xor = j xor inputmod
                            inputmod = (j and inputmod) shl 1
                            j = xor
                        }
                    }
                }
                // Second pass: replaces the decoded old text with the decoded new text in the
                // first pass's result.
                app.ui.StringMatcher.replace(fromRadix, oldText, String(out, 0, j), true)
            }

            else -> null
        }
    }

    fun parseNodes(nodes: NodeList): List<NodePair> =
        List(nodes.length) { index ->
            val node = nodes.item(index)
            // Matching uses the node name upper-cased under Locale.ROOT, so tags compare the same
            // on any device locale. An unknown name throws IllegalArgumentException.
            val type =
                NodeType.entries.find { it.tag == node.nodeName.uppercase(Locale.ROOT) } ?: run {
                    node.nodeName.uppercase(Locale.ROOT)
                    throw IllegalArgumentException()
                }
            NodePair(type, node)
        }

    fun dispatchCall(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

    fun parse(xml: String): List<NodePair> {
        // Any parser error, including malformed XML, is turned into CancelException.
        val document = try {
            DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(InputSource(StringReader(decodeInput(xml))))
        } catch (e: Exception) {
            throw CancelException()
        }
        val rootId = app.ui.TextDecoder.decode(
            "",
            (app.ui.Seeds.current() xor 0xffffb0d7.toInt()).toShort(),
            (app.ui.Seeds.current() xor 0xffff8598.toInt()).toShort()
        )
        return try {
            // If no element has that id, getElementById returns null and reading childNodes
            // throws. That error, like an unknown tag from parseNodes, becomes CancelException.
            parseNodes(document.getElementById(rootId).childNodes)
        } catch (e: Exception) {
            throw CancelException()
        }
    }
}
