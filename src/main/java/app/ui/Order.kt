package app.ui

/** An order (authentication or signature) that the account holds. */
interface Order
