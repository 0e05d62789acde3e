package com.weltatro.cava.orderdetails

import app.ui.Marker4

/**
 * The amount is kept as text, so no parsing or rounding happens here.
 */
@Marker4
class Money (
    val amount: String,
    val currency: String
)
