/*
 * Auth request preset with type 2, the config default, a decoded display text and the fingerprint
 * flag.
 */
package app.ui

class SecureRequestDefaults(fingerprint: Boolean) : BaseAuthRequest(2, ConfigConstants.DEFAULT_VALUE, DisplayText.of(CryptoUtil.decodeString("", ShiftKey.get().let { i -> ((i or 0xffffaa44.toInt()) and (i.inv() or (-21948).inv())).toShort() })), fingerprint)
