package core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

/** [original]'s inflater in the context of [activity] (its theme), where the fragment has one. */
class ActivityLayoutInflater(original: LayoutInflater, activity: Activity?) :
    LayoutInflater(original, activity ?: original.context) {
    override fun cloneInContext(newContext: Context): LayoutInflater = ActivityLayoutInflater(this, newContext as? Activity)
}
