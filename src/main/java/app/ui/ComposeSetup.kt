/*
 * Puts Compose content into an activity. setContent reuses a ComposeView that is already the first
 * child of the content frame, or else builds a new one, installs the view-tree owners through
 * installViewTreeOwners and sets it as the content view. Both branches apply the parent
 * composition context before the content.
 */
package app.ui

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView

val LAYOUT_PARAMS = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT)

fun ComponentActivity.setContent(
    parent: AbstractSession? = null,
    content: BinaryFunction2<Composer, Int, Unit>
) {
    // Only the first child of android.R.id.content is checked; the safe cast gives null when there
    // is no child or it is not a ComposeView.
    val existingComposeView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    if (existingComposeView != null) with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
    } else ComposeView(this).apply {
        setParentCompositionContext(parent)
        setContent(content)
        // Owners are installed before setContentView attaches the new view; the reuse branch does
        // not run this step.
        installViewTreeOwners(this@setContent)
        setContentView(this, LAYOUT_PARAMS)
    }
}

/**
 * Each tracking call runs only when its matching find on the decor view returns null, so repeated
 * calls leave existing entries in place.
 */
fun installViewTreeOwners(activity: ComponentActivity) {
    val decorView = activity.window.decorView
    if (decorView.findCompositionView() == null) {
        decorView.trackCompositionView(activity)
    }
    if (decorView.findViewTagHost() == null) {
        decorView.trackViewTagHost(activity)
    }
    if (decorView.findViewTreeOwnerTagHost() == null) {
        decorView.trackViewTreeOwnerTagHost(activity)
    }
}
