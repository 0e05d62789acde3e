package app.ui;

public interface ValueBuilder2 {

  /** Sets the title. */
  app.ui.ValueBuilder2 setTitle(java.lang.CharSequence title);

  /** Sets the subtitle. */
  app.ui.ValueBuilder2 setSubtitle(java.lang.String subtitle);

  /** Sets the icon. */
  app.ui.ValueBuilder2 setIcon(java.lang.String icon);

  /** Sets the url. */
  app.ui.ValueBuilder2 setUrl(java.lang.String url);

  /** Sets the description. */
  app.ui.ValueBuilder2 setDescription(java.lang.CharSequence description);

  /** Sets the tag. */
  app.ui.ValueBuilder2 setTag(java.lang.String tag);

  /** Sets the enabled status. */
  app.ui.ValueBuilder2 setEnabled(java.lang.Boolean enabled);

  /** Sets the visibility. */
  app.ui.ValueBuilder2 setVisible(java.lang.Boolean visible);

  /**
   * Get the {@link app.ui.NavigationTarget} of this builder.
   *
   * @return the {@link app.ui.NavigationTarget}.
   */
  app.ui.NavigationTarget getNavigation();

  /**
   * Operation to invoke in this context.
   *
   * @param operationCode the operation code.
   * @param args the operation arguments.
   * @return the operation result.
   */
  java.lang.Object callWithArgs(int operationCode, java.lang.Object... args);

  /**
   * Builds the route.
   *
   * @return the built route
   */
  app.ui.ActivityRoute build();
}
