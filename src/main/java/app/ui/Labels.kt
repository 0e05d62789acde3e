/*
 * Holds one label string, computed once when the object initializes by XOR-combining a fixed mask
 * with two seeds and passing the result, as a Short, to ZipEntryVerifier.decryptString.
 */
package app.ui

object Labels {
    @JvmStatic
    var label: String = ""

    init {
        label = ""

        Seeds.seed5().let { s ->
            val seedC = (202715583.inv() and 0x64391f11) or (1681465105.inv() and 0xc1531bf)
            val seed = (seedC.inv() and s) or (s.inv() and seedC)
            val seedB = SeedSource.nextSeed()
            val seedThreading = (seed.inv() and seedB) or (seedB.inv() and seed)
            label = ZipEntryVerifier.decryptString("", seedThreading.toShort())
        }
    }
}
