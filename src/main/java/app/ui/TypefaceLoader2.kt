package app.ui

import android.content.Context
import android.graphics.Typeface

interface TypefaceLoader2 {
    fun createTypeface(context: Context, font: AndroidFont): Typeface

    suspend fun loadTypeface(context: Context, font: AndroidFont): Typeface?
}
