package com.weltatro.bus.activities.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The capture screen's seeker, a plain view in its layout (nothing draws on it). */
class OcrSeekerView(context: Context, attrs: AttributeSet?) : View(context, attrs)
