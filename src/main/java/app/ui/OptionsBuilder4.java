package app.ui;

public final class OptionsBuilder4 extends MessageBuilder<ByteStringValue, OptionsBuilder4> implements TrackingState {
  public OptionsBuilder4() {
    super(ByteStringValue.newDefault());
  }

  public OptionsBuilder4(BuilderAccess access) {
    this();
  }

  @Override
  public boolean isLoaded() {
    return this.state.isLoaded();
  }

  public OptionsBuilder4 enableCache() {
    this.ensureMutable();
    ByteStringValue.enableCacheFlag(((ByteStringValue) this.state));
    return this;
  }

  @Override
  public boolean isEnabled() {
    return this.state.isEnabled();
  }

  public OptionsBuilder4 disableCache() {
    this.ensureMutable();
    ByteStringValue.disableCacheFlag(((ByteStringValue) this.state));
    return this;
  }

  public OptionsBuilder4 setRegistry(CacheRegistry value) {
    this.ensureMutable();
    ByteStringValue.setRegistry(((ByteStringValue) this.state), value);
    return this;
  }

  @Override
  public boolean isCached() {
    return this.state.isCached();
  }

  public OptionsBuilder4 enableLog() {
    this.ensureMutable();
    ByteStringValue.enableLogFlag(((ByteStringValue) this.state));
    return this;
  }

  @Override
  public boolean isStale() {
    return this.state.isStale();
  }

  public OptionsBuilder4 enableTrace() {
    this.ensureMutable();
    ByteStringValue.enableTraceFlag(((ByteStringValue) this.state));
    return this;
  }

  @Override
  public boolean isReady() {
    return this.state.isReady();
  }

  @Override
  public LayoutRegistry getHolder() {
    return this.state.getHolder();
  }

  @Override
  public Limits getLimits() {
    return this.state.getLimits();
  }

  @Override
  public CacheRegistry getCacheRegistry() {
    return this.state.getCacheRegistry();
  }

  public OptionsBuilder4 enableStats() {
    this.ensureMutable();
    ByteStringValue.enableStatsFlag(((ByteStringValue) this.state));
    return this;
  }

  public OptionsBuilder4 setContent(ContentRegistry value) {
    this.ensureMutable();
    ByteStringValue.setContent(((ByteStringValue) this.state), value);
    return this;
  }

  public OptionsBuilder4 setLayout(LayoutRegistry value) {
    this.ensureMutable();
    ByteStringValue.setLayout(((ByteStringValue) this.state), value);
    return this;
  }

  public OptionsBuilder4 setStyle(StyleRegistry value) {
    this.ensureMutable();
    ByteStringValue.setStyle(((ByteStringValue) this.state), value);
    return this;
  }

  public OptionsBuilder4 enableDebug() {
    this.ensureMutable();
    ByteStringValue.enableDebugFlag(((ByteStringValue) this.state));
    return this;
  }

  public OptionsBuilder4 setTheme(ThemeRegistry value) {
    this.ensureMutable();
    ByteStringValue.setTheme(((ByteStringValue) this.state), value);
    return this;
  }

  @Override
  public StyleRegistry getStyleRegistry() {
    return this.state.getStyleRegistry();
  }

  @Override
  public ThemeRegistry getThemeRegistry() {
    return this.state.getThemeRegistry();
  }

  @Override
  public boolean isAttached() {
    return this.state.isAttached();
  }

  public OptionsBuilder4 setLimits(Limits value) {
    this.ensureMutable();
    ByteStringValue.setLimits(((ByteStringValue) this.state), value);
    return this;
  }

  @Override
  public ContentRegistry getContentRegistry() {
    return this.state.getContentRegistry();
  }
}
