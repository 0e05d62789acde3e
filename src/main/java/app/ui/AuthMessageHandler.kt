package app.ui

import android.os.Message

/**
 * Receives auth sign messages and results.
 */
interface AuthMessageHandler {

    /**
     * Dispatches a call by selector to the matching member.
     *
     * @param messageType selector of the call
     * @param extra arguments of the call
     * @return result of the call
     */
    fun dispatch(messageType: Int, vararg extra: Any?): Any?

    /**
     * Handles receipt of a show auth sign message request.
     *
     * @param msg Message containing show auth sign information
     */
    fun onReceivedShowAuthSignMessage(msg: Message)

    /**
     * Handles receipt of a hide auth sign message request.
     *
     * @param msg Message requesting to hide the auth sign message
     */
    fun onReceivedHideAuthSignMessage(msg: Message)

    /**
     * Called when the auth sign message times out.
     */
    fun onAuthSignMessageTimeout()

    /**
     * Processes authentication sign result updates.
     *
     * @param r Authentication result value
     */
    fun onReceivedAuthSignResult(r: NativeHandle)

    /**
     * Handles receipt of an auth sign error message.
     *
     * @param msg Message containing error information
     */
    fun onReceivedAuthSignError(msg: Message)

    /**
     * Handles receipt of an auth sign cancel message.
     *
     * @param msg Message requesting auth sign cancellation
     */
    fun onReceivedAuthSignCancel(msg: Message)

    /**
     * Handles receipt of an auth sign retry message.
     *
     * @param msg Message requesting auth sign retry
     */
    fun onReceivedAuthSignRetry(msg: Message)

    /**
     * Handles receipt of an auth sign completion message.
     *
     * @param msg Message indicating auth sign completion
     */
    fun onReceivedAuthSignDone(msg: Message)

    /**
     * Callback executed when authentication process is complete.
     */
    fun onAuthDone()
}
