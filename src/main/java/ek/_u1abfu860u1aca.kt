/*
 * Invoking it passes the stored fields and p1 on to _u1acbu1aceu1acf._᫃, while p2 is ignored.
 */
package ek

class _u1abfu860u1aca(
    @JvmField val `_᫏`: Long,
    @JvmField val ___43: u866u1ac5u861,
    @JvmField val `ࡡ`: (u865u870u1acf, Int) -> Unit,
    @JvmField val `_᫊`: Int
) : Function2<u865u870u1acf, Int, Unit> {
    override fun invoke(p1: u865u870u1acf, p2: Int) {
        _u1acbu1aceu1acf.`_᫃`(
            `_᫏`,
            ___43,
            `ࡡ`,
            p1,
            _u1ac4u1acb_.`_᫊`(`_᫊` or 0x1)
        )
    }
}
