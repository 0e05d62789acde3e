/*
 * A ConsentHandler that loads whatever DefaultIds.empty() returns and discards every save.
 */
package app.ui

class EmptyLayoutPolicy : ConsentHandler {

    override fun loadConsents(product: HostInfo): List<Consent> = DefaultIds.empty()
    override fun saveConsents(product: HostInfo, consents: List<Consent>) {}
}
