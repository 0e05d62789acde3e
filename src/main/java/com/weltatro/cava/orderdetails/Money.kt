/*
 * Holds an amount and its currency, both kept as strings.
 */
package com.weltatro.cava.orderdetails


class Money (
    val amount: String,
    val currency: String
)
