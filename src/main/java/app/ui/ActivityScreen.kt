/*
 * Base for screens that pair a BankIDActivity subclass with a boolean flag.
 */
package app.ui

import com.weltatro.bus.application.BankIDActivity

@ClassMarker
public abstract class ActivityScreen(val activityClass: Class<out BankIDActivity>, val flag: Boolean)
