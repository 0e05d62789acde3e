package com.weltatro.bus.idcard

/**
 * The ID card's settings as the native library hands them to [app.ui.IdCardController.settings].
 */
class IDCardSettings
