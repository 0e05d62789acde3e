/*
 * Answers output-size queries by passing the format straight to the StreamConfigurationMap held in
 * the inherited map field.
 */
package app.ui;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class SizeMap extends CameraSizeProvider2 {

   public SizeMap(StreamConfigurationMap map) {
      super(map);
   }

   @Override
   public Size[] getOutputSizes(int format) {
      return this.map.getOutputSizes(format);
   }
}
