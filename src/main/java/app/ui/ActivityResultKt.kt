package app.ui

import android.content.Intent
import androidx.activity.result.ActivityResult

/** Result code of this [ActivityResult]. */
val ActivityResult.resultCode: Int
  get() = this.resultCode

/** Data intent of this [ActivityResult]. */
val ActivityResult.resultData: Intent?
  get() = this.data
