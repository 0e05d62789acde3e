package ek

/** The waiting screen's fixed texts: the result's title and its two buttons. */
data class StringTriple(val title: String, val positive: String, val negative: String)
