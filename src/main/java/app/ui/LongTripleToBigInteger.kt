/*
 * Packs version into major<<64 | minor<<32 | patch; for example 1, 2, 3 gives 2^64 + 2^32 + 3.
 */
package app.ui

import java.math.BigInteger

class LongTripleToBigInteger(
    val version: Version
) : Function0<BigInteger> {

    override fun invoke(): BigInteger {
        return BigInteger.valueOf(this.version.majorOne).shiftLeft(32).or(BigInteger.valueOf(this.version.minorOne))
            .shiftLeft(32).or(BigInteger.valueOf(this.version.patch))
    }
}
