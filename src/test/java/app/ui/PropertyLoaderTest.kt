package app.ui

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The text table that a language's property files fill: a new language replaces the texts, a missing key reads as itself. */
class PropertyLoaderTest {
    @Test
    fun aLanguageReplacesTheTextsAndIsNotLoadedTwice() {
        val loader = PropertyLoader()
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale("sv"))
            loader.prepare("sv")
            loader.loadStream("start=Starta\nscan=Skanna".byteInputStream())
            assertEquals("Starta", PropertyLoader.load("start"))
            assertTrue(PropertyLoader.isBypassed())

            loader.prepare("en")
            loader.loadStream("start=Start ü".byteInputStream())
            assertEquals("Start ü", PropertyLoader.load("start"))
            assertEquals("scan", PropertyLoader.load("scan"))
            assertFalse(PropertyLoader.isBypassed())
        } finally {
            Locale.setDefault(default)
        }
    }
}
