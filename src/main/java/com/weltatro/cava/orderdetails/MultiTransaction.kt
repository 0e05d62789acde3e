package com.weltatro.cava.orderdetails

import app.ui.Marker4

/**
 * Items are grouped in nested lists, while amounts is a separate flat list.
 */
@Marker4
class MultiTransaction (
    val reference: String,
    val items: List<List<MultiTransactionItem>>,
    val amounts: List<Money>
)
