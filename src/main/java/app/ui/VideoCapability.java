/*
 * Describes a video capability: a support flag, a frame rate, an integer size range and a maximum
 * count.
 */
package app.ui;

import android.util.Range;
import android.util.Rational;

public interface  VideoCapability {
   boolean isSupported();

   Rational getFrameRate();

   Range<Integer> getSizeRange();

   int getMaxCount();
}
