/*
 * Turns a socket copy or a task handle into a Job2 through JobHandleBridge.
 */
package app.ui

import java.net.Socket

fun wrapSocket(socket: Socket): Job2 = wrap(socket.copyOf())
fun wrap(handle: TaskHandle2): Job2 = JobHandleBridge(handle)
