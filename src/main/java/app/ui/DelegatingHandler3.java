/*
 * Adapter that implements three callback interfaces by forwarding to one stored target, whose
 * expected type depends on the method called. get casts it to CharacteristicsWrapper, moveTo casts
 * it to BatchProcessor, and apply picks one of seven completer targets by kind. The cast happens
 * on each call, so a target of the wrong type fails with ClassCastException only when that method
 * runs.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingHandler3 implements Operation, ItemMover, CharacteristicReader {
   /**
    * Only apply reads kind: values 0 to 5 pick a specific host, and any other value, including a
    * negative one, falls through to CompleterHost6.
    */
   public final int kind;
   public final Object target;

   public DelegatingHandler3(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object get(CameraCharacteristics.Key key) {
      return ((CharacteristicsWrapper)this.target).readKey(key);
   }

   @Override
   public void moveTo(CameraSession2 target) {
      BatchProcessor.moveTo((BatchProcessor)this.target, target);
   }

   // The kind selects which owner receives the completer.
   @Override
   public Object apply(FutureCompleter completer) {
      switch (this.kind) {
         case 0:
            return CompleterHost.attachCompleter((CompleterHost)this.target, completer);
         case 1:
            return CompleterHost2.attachCompleter((CompleterHost2)this.target, completer);
         case 2:
            return CompleterHost3.attachCompleter((CompleterHost3)this.target, completer);
         case 3:
            return CompleterHost4.attachCompleter((CompleterHost4)this.target, completer);
         case 4:
            // Kind 4 is the only case whose target is an AtomicReference rather than a host
            // object; the completer is stored into it through CompleterHost4.storeCompleter.
            return CompleterHost4.storeCompleter((AtomicReference)this.target, completer);
         case 5:
            return CompleterHost5.attachCompleter((CompleterHost5)this.target, completer);
         default:
            return CompleterHost6.attachCompleter((CompleterHost6)this.target, completer);
      }
   }
}
