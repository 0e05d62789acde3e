package app.ui;

public interface ValueBuilder2 {

  /** Sets the title. */
  default app.ui.ValueBuilder2 setTitle(java.lang.CharSequence title) {
    return this;
  }

  /** Sets the subtitle. */
  default app.ui.ValueBuilder2 setSubtitle(java.lang.String subtitle) {
    return this;
  }

  /** Sets the icon. */
  default app.ui.ValueBuilder2 setIcon(java.lang.String icon) {
    return this;
  }

  /** Sets the url. */
  default app.ui.ValueBuilder2 setUrl(java.lang.String url) {
    return this;
  }

  /** Sets the description. */
  default app.ui.ValueBuilder2 setDescription(java.lang.CharSequence description) {
    return this;
  }

  /** Sets the tag. */
  default app.ui.ValueBuilder2 setTag(java.lang.String tag) {
    return this;
  }

  /** Sets the enabled status. */
  default app.ui.ValueBuilder2 setEnabled(java.lang.Boolean enabled) {
    return this;
  }

  /** Sets the visibility. */
  default app.ui.ValueBuilder2 setVisible(java.lang.Boolean visible) {
    return this;
  }

  /**
   * Get the {@link app.ui.NavigationTarget} of this builder.
   *
   * @return the {@link app.ui.NavigationTarget}.
   */
  default app.ui.NavigationTarget getNavigation() {
    return null;
  }

  /**
   * Operation to invoke in this context.
   *
   * @param operationCode the operation code.
   * @param args the operation arguments.
   * @return the operation result.
   */
  default java.lang.Object callWithArgs(int operationCode, java.lang.Object... args) {
    return null;
  }

  /**
   * Builds the route.
   *
   * @return the built route
   */
  default app.ui.ActivityRoute build() {
    return null;
  }

  /** Sets the title (a prompt's). */
  default app.ui.ValueBuilder2 setTitle(java.lang.String title) {
    return setTitle((java.lang.CharSequence) title);
  }

  /** Sets the message. */
  default app.ui.ValueBuilder2 setMessage(java.lang.CharSequence message) {
    return this;
  }

  /** Sets the negative button's text. */
  default app.ui.ValueBuilder2 setNegativeButtonText(java.lang.String text) {
    return this;
  }

  /** Sets whether a prompt asks for a confirmation. */
  default app.ui.ValueBuilder2 setConfirmationRequired(java.lang.Boolean required) {
    return this;
  }

  /** Sets whether a prompt takes the device's credential. */
  default app.ui.ValueBuilder2 setDeviceCredentialAllowed(java.lang.Boolean allowed) {
    return this;
  }

  /** Sets a prompt's fallback label. */
  default app.ui.ValueBuilder2 setFallbackLabel(java.lang.String label) {
    return this;
  }

  /** Builds the system prompt, where the builder makes one. */
  default android.hardware.biometrics.BiometricPrompt buildPrompt() {
    return null;
  }

  /** The session the builder's prompt belongs to, where it has one. */
  default app.ui.ScreenSession getSession() {
    return null;
  }

  /** A dialog's text: its message. */
  default app.ui.ValueBuilder2 setText(java.lang.String text) {
    return setMessage(text);
  }

  /** A dialog's hint: its description. */
  default app.ui.ValueBuilder2 setHint(java.lang.String hint) {
    return setDescription(hint);
  }

  /** A dialog's first field: its title. */
  default app.ui.ValueBuilder2 appendField(java.lang.String title) {
    return setTitle(title);
  }

  /** A dialog's second field: its negative button's text. */
  default app.ui.ValueBuilder2 addField(java.lang.String text) {
    return setNegativeButtonText(text);
  }
}
