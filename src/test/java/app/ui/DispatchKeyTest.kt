package app.ui

import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

// The members of these classes go through `when (i % (0x866613cd xor Key.member()))`: a key member
// that returns another value than the one the call sites fit lands the calls on the wrong case.
class DispatchKeyTest {

    @Test
    fun fileNodeMembersReachTheirFields() {
        val parent = FileNode(Paths.get("/a"), null, null)
        val node = FileNode(Paths.get("/a/b"), "value", parent)
        val next = listOf(parent).iterator() as java.util.Iterator<FileNode>

        node.setNext(next)

        assertEquals("value", node.getValue())
        assertSame(parent, node.getParent())
        assertSame(next, node.getNext())
        assertSame(next, node.next)
    }

    @Test
    fun mappedComparatorComparesTheSelectedKeys() {
        val byLength = MappedComparator<String>(Comparator { a, b -> (a as Int).compareTo(b as Int) }, { it.length })

        assertTrue(byLength.compare("aaa", "b") > 0)
        assertTrue(byLength.compare("a", "bb") < 0)
        assertEquals(0, byLength.compare("ab", "cd"))
    }

    @Test
    fun stringCursorGivesBackTheTextAsGiven() {
        val cursor = StringCursor("Ab\u00e9 9")
        val read = StringBuilder()
        while (cursor.hasNext()) read.appendCodePoint(cursor.next())

        assertEquals("Ab\u00e9 9", read.toString())
    }
}
