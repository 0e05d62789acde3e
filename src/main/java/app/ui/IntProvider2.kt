/*
 * Exposes StartupMessageHandler's pending secret and default code through instance methods.
 */
package app.ui

class IntProvider2 {
    fun getSecret() = StartupMessageHandler.getPendingSecret()
    fun getDefaultCode() = StartupMessageHandler.getDefaultCode()
}
