/*
 * Runs an amount through the spec's ticker. It first adds what waitFor returns, then adds the
 * amount that advance deducts, and finally asks the ticker to settle the remainder.
 */
package app.ui

suspend fun AnimationSpec2.pollAmount(amount: Offset2): Offset2 {
    val ticker = AnimationSpec2.ticker(this)
    var remaining = amount
    remaining = Offset2.add(remaining, ticker.waitFor(remaining))

    val deduct = advance(remaining)
    remaining = Offset2.add(remaining, deduct)

    val settled = AnimationSpec2.ticker(this).settle(remaining, deduct)

    // The result is the original amount plus the deduction and the settled part. The waitFor
    // contribution only shapes the remaining value passed to advance and settle.
    return Offset2.add(amount, Offset2.add(deduct, settled))
}
