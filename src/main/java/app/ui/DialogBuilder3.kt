/*
 * Collects dialog settings through chained setters, then hands them all to DialogUiFactory in
 * build to make a DialogUiFragment. Each setter stores one value and returns the same builder, so
 * calls may come in any order before build, and a later call overwrites an earlier one. Values
 * never set keep their defaults: null texts, listener, event and target, the DEFAULT kind, theme
 * -1 and priority 5.
 */
package app.ui

import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.DialogUiFragment

/**
 * Builder for creating [DialogUiFragment] instances.
 *
 * Provides a fluent API to configure the dialog.
 */
public open class DialogBuilder3 public constructor(
  public val requestCode: Int,
) {
  /**
   * Readable from outside but writable only inside the module, here through setEvent.
   */
  public var event: AnalyticsEvent? = null
    internal set

  internal var kind: ActionKind2 = ActionKind2.DEFAULT

  internal var title: CharSequence? = null

  internal var message: CharSequence? = null

  internal var positiveText: CharSequence? = null

  /**
   * Stays -1 unless setTheme is called, and build passes it to the factory as is.
   */
  internal var theme: Int = -1

  /**
   * None of the setters here changes this, so build passes 5 unless module code assigns it
   * directly.
   */
  internal var priority: Int = 5

  internal var listener: ElementVisitor? = null

  /**
   * Readable from outside but writable only inside the module, here through setTarget.
   */
  public var target: NavigationTarget? = null
    internal set

  /**
   * apply returns this builder, which is what lets the setter calls chain.
   */
  public fun setKind(kind: ActionKind2): DialogBuilder3 = apply {
    this.kind = kind
  }

  public fun setEvent(event: AnalyticsEvent): DialogBuilder3 = apply {
    this.event = event
  }

  public fun setTarget(target: NavigationTarget): DialogBuilder3 = apply {
    this.target = target
  }

  public fun setTheme(theme: Int): DialogBuilder3 = apply {
    this.theme = theme
  }

  public fun setListener(listener: ElementVisitor): DialogBuilder3 = apply {
    this.listener = listener
  }

  public fun setTitle(title: CharSequence): DialogBuilder3 = apply {
    this.title = title
  }

  public fun setMessage(message: CharSequence): DialogBuilder3 = apply {
    this.message = message
  }

  public fun setPositiveText(positiveText: CharSequence): DialogBuilder3 = apply {
    this.positiveText = positiveText
  }

  /**
   * Builds the [DialogUiFragment] without launching it.
   *
   * @return the configured [DialogUiFragment]
   */
  public fun build(): DialogUiFragment = DialogUiFactory.create(
    DialogUiFragment.DEFAULT_FRAGMENT,
    requestCode,
    kind,
    listener,
    title,
    message,
    positiveText,
    priority,
    theme,
    event,
    target,
  )

  /**
   * Checks whether this dialog is supported by the given activity.
   */
  public fun isSupported(activity: BankIDActivity): Boolean {
    // The answer comes from the activity, which receives the whole builder with all its settings.
    return activity.isSupported(this)
  }
}
