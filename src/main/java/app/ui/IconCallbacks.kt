/*
 * Declares lifecycle-named callbacks and a keyed dispatchOp entry point for implementations to
 * provide.
 */
package app.ui

internal interface IconCallbacks {

    fun onStart4()


    fun onStop2()


    fun onPause2()


    fun onResume2()


    fun onDestroy2()


    fun onRestart()


    fun dispatchOp(code: Int, vararg args: Any): Any?


    fun onFinish()
























}
