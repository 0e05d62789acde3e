/*
 * Declares a Provider of the Android Application, with no body of its own.
 */
package app.ui

import android.app.Application

class ApplicationProvider : Provider<Application>
