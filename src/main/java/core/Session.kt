package core

/**
 * What the running flows leave for the next screen: the scan process a screen hands codes to, and the
 * request that the process answered with, which the opened screen takes up.
 */
object Session {
    @JvmField var scanProcess: ScanProcess? = null
    @JvmField var currentAlert: Alert? = null
    @JvmField var activation: ActivationRequest? = null
    @JvmField var securityCode: SecurityCodeRequest? = null
    @JvmField var confirmation: ConfirmationRequest? = null
    @JvmField var idCardVerification: IdCardVerification? = null
    @JvmField var mrtdVerification: MrtdVerification? = null
    @JvmField var mrtdIssuance: MrtdIssuance? = null
    @JvmField var identityTransfer: IdentityTransferRequest? = null
    @JvmField var identityVerifyCode: IdentityVerifyCodeRequest? = null
    @JvmField var activeTicketId: Int = 0
    @JvmField var selfieStep: app.ui.SelfieStep? = null

    /** A server alert shown as a dialog; type 1 is one that the user may cancel. */
    class Alert(@JvmField val type: Int)
}
