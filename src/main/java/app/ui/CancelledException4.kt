/*
 * A cancellation exception type with no extra state or message.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class CancelledException4 : CancellationException()
