package app.ui;

import android.graphics.Typeface;

public final class FontSpec {
  public final Typeface typeface;
  public final int status;

  public FontSpec(Typeface typeface) {
    this.typeface = typeface;
    this.status = 0;
  }

  public FontSpec(int fontProviderFetchStatus) {
    this.typeface = null;
    this.status = fontProviderFetchStatus;
  }

  public boolean isSuccess() {
    return status == 0;
  }
}
