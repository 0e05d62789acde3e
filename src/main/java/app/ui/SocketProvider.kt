/*
 * Declares one operation: something that yields a BankIdResult on request.
 */
package app.ui

interface SocketProvider {

    fun result(): BankIdResult
}
