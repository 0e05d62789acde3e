/*
 * Fluent contract for count, size, format, mode and quality settings. Each setter returns B, the
 * implementing builder type, so calls can be chained.
 */
package app.ui;

import android.util.Pair;
import android.util.Size;

import java.util.List;

public interface SizeBuilder<B> {
  B setCount(int count);
  B setPreviewSize(Size size);
  B setSupportedSizes(List<Pair<Integer, Size[]>> sizes);
  B setDefaultSize(Size size);
  B setSizes(List<Size> sizes);
  B setFormat(ImageFormat format);
  B setMode(int mode);
  B setMaxSize(Size size);
  B setQuality(int quality);
}
