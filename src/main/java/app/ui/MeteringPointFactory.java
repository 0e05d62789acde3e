/*
 * Turns x,y coordinates into MeteringPoint objects: subclasses map coordinates through toPointF,
 * and the factory attaches a size and the current Rational.
 */
package app.ui;

import android.graphics.PointF;
import android.util.Rational;

public abstract class MeteringPointFactory {
   public Rational rational;

   public MeteringPointFactory() {
      this((Rational)null);
   }

   public MeteringPointFactory(Rational rational) {
      this.rational = rational;
   }

   public static float defaultSize() {
      return 0.15F;
   }

   public abstract PointF toPointF(float x, float y);

   public void setRational(Rational rational) {
      this.rational = rational;
   }

   public final MeteringPoint createPoint(float x, float y) {
      // createPoint always uses the default size of 0.15.
      return this.createPointWithSize(x, y, defaultSize());
   }

   public final MeteringPoint createPointWithSize(float x, float y, float size) {
      PointF point = this.toPointF(x, y);
      // The Rational used here is whatever setRational last stored, which is null after the
      // no-argument constructor.
      return new MeteringPoint(point.x, point.y, size, this.rational);
   }
}
