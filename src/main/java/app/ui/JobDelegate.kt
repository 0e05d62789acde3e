/*
 * Wraps a TaskHandle, forwarding every Element2 member to it by delegation.
 */
package app.ui

class JobDelegate(
    val delegate: TaskHandle,
) : Element2 by delegate
