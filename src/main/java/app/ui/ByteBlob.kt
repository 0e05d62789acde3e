package app.ui

class ByteBlob(
    val uuid: UuidPair,
    val bytes: ByteArray
) : Marker
