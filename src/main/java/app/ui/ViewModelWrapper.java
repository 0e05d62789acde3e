/*
 * Builder-style wrapper over a NamePartInfo part that exposes it through SettingsState getters and
 * chainable setters. Each setter calls ensureMutable before writing through NamePartInfo's static
 * setters, then returns this for chaining. The getters read straight from the part.
 */
package app.ui;

public final class ViewModelWrapper
    extends BaseBuilder<NamePartInfo, ViewModelWrapper>
    implements SettingsState {
  /**
   * The access argument is ignored; this constructor delegates to the no-argument one and builds
   * the same kind of part.
   */
  public ViewModelWrapper(BuilderAccess access) {
    this();
  }

  @Override
  public StyleData getStyle() {
    return part.getStyle();
  }

  public ViewModelWrapper setLabel(String value) {
    ensureMutable();
    NamePartInfo.setLabel(part, value);
    return this;
  }

  @Override
  public String getLabel() {
    return part.getLabel();
  }

  @Override
  public boolean isVisible() {
    return part.isVisible();
  }

  public ViewModelWrapper setFocusable(boolean value) {
    ensureMutable();
    NamePartInfo.setFocusable(part, value);
    return this;
  }

  public ViewModelWrapper setStyle(StyleData style) {
    ensureMutable();
    NamePartInfo.setStyle(part, style );
    return this;
  }

  public ViewModelWrapper resetLabel() {
    ensureMutable();
    NamePartInfo.resetLabel(part);
    return this;
  }

  @Override
  public boolean isEnabled() {
    return part.isEnabled();
  }

  public ViewModelWrapper resetStyle() {
    ensureMutable();
    NamePartInfo.resetStyle(part);
    return this;
  }

  @Override
  public boolean isFocusable() {
    return part.isFocusable();
  }

  public ViewModelWrapper() {
    // Every constructor path starts from the part returned by NamePartInfo.newPart().
    super(NamePartInfo.newPart());
  }
}
