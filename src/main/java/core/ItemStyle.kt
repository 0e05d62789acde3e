package core

/** How an identity's row stands in the settings: alone, in a list of several, or at the top of its own page. */
enum class ItemStyle { SINGLE, MULTIPLE, ROOT }
