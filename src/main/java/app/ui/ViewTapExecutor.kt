package app.ui

import android.view.View

import java.util.concurrent.Executor

interface ViewTapExecutor : Executor {
    fun tap(view: View)
    fun reset()
}
