package app.ui

/** The identities' news for the settings screen: the identity observer's list, and the answer to a removal. */
interface IdentityMessageListener {
    fun onIdentitiesChanged(identities: Any?)
    fun onIdentityRemovalResult(result: Int)
}
