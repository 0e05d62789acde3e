package app.ui

/** The QR screen's name of the identity transfer's session: the account's [LocationSession]. */
typealias TransferSession = LocationSession
