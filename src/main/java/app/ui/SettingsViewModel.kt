package app.ui

import android.app.Application

/**
 * The face step-up's validation result model (FaceValidationResultActivity): the selfie validation result's model. Its
 * own texts would be hidden strings (GUIDE rule 1) that this tree does not hold, so it keeps the model's.
 */
class SettingsViewModel(application: Application) : FaceValidationViewModel(application)
