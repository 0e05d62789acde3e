package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ViewFactory4 {
    val placeholder: @Composable () -> Unit = { createItem() }

    val overlayFactory: @Composable (Binding) -> Unit = { }

    val labelItem: @Composable () -> Unit = { createOverlay() }

    @Composable
    private fun createItem() {
        val supplier = remember { DispatchSupplier(17) }
        val statusKey = (SeedSource.next() xor 0xffffc0cc.toInt()).toShort()
        // Decode the protected string code point by code point
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCode(code)
            val decoded = mapper.decode(code)
            val shift = KeyTable.KEYS[count % KeyTable.KEYS.size].toInt()
            codes[count] = mapper.encode(decoded - ((statusKey + count) xor shift.toInt()))
            count++
        }
        val status = String(codes, 0, count)
        DetailsFactory.statusSection(true, status, true, CacheUtils.decodeWithOffset("", (SeedSource.next() xor 0xffff9dc8.toInt()).toShort(), (SeedSource.next() xor 0xffffbf49.toInt()).toShort()), supplier, true, false, null, null, null, null, null, null, overlayFactory)
    }

    @Composable
    private fun createOverlay() {
        IconView(IconCache21.painterFor(IconContext.icon), null)
    }
}
