/*
 * Groups items as a list of lists under one reference, alongside a list of amounts.
 */
package com.weltatro.cava.orderdetails


class MultiTransaction (
    val reference: String,
    val items: List<List<MultiTransactionItem>>,
    val amounts: List<Money>
)
