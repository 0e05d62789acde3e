package app.ui

import android.graphics.PathEffect

class PathEffectHolder(val effect: PathEffect) : EffectHolderBase
