/*
 * Adapts InputConnectionDelegate by forwarding text transformation, checks and measurement to a
 * TextProcessor. That processor is built from the current EditorState plus settings read from the
 * InputService. setEditorState must run with a non-null state before the other overrides, because
 * they dereference editorState or processor. A null state is reported to the service as an
 * IllegalArgumentException instead of being stored. populateEditorInfo writes the cursor position
 * and the composing flag into the EditorInfo extras, and postCallback posts a CallbackAdapter6 to
 * the service's executor.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public final class SecureInputConnection extends InputConnectionDelegate {
   /**
    * Both fields are volatile, so values assigned in setEditorState become visible to other
    * threads that read them later.
    */
   public volatile EditorState editorState;
   public volatile TextProcessor processor;

   public SecureInputConnection(InputService service) {
      super(service);
   }

   @Override
   public CharSequence transformText(CharSequence textIn, int startIn, int endOut, int forceReplace, boolean preserveLength) {
      return this.processor.transform(textIn, startIn, endOut, forceReplace, preserveLength);
   }

   @Override
   public String currentText() {
      String text = this.editorState.snapshot().text();
      // A snapshot with null text is reported as an empty string, so callers never receive null.
      return text == null ? "" : text;
   }

   @Override
   public boolean isSingleMatch(CharSequence value) {
      // True only when the processor's check returns exactly 1.
      return this.processor.check(value) == 1;
   }

   @Override
   public int measureStart(CharSequence input, int pos) {
      return this.processor.measureStart(input, pos);
   }

   @Override
   public int measureEnd(CharSequence input, int pos) {
      return this.processor.measureEnd(input, pos);
   }

   @Override
   public int measureOffset(CharSequence input, int pos) {
      return this.processor.measureOffset(input, pos);
   }

   public void setEditorState(EditorState editorState) {
      if (editorState == null) {
         InputService inputService = this.service;
         // The error text is assembled code point by code point, shifting each value by a key, its
         // index and a shift, where the key and shift come from PcgRandom output.
         short key = (short) (PcgRandom.nextInt() ^ 0xffff9117);
         short shift = (short) (PcgRandom.nextInt() ^ 0xffffc549);
         int[] codePoints = new int["".length()];
         int count = 0;
         StringCursor cursor = new StringCursor("");

         while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            codePoints[count] = entry.encode(entry.decode(codePoint) - (key + count) + shift);
            count++;
         }

         String message = new String(codePoints, 0, count);
         inputService.reportError(new IllegalArgumentException(message));
      } else {
         // The state is stored first and the processor is rebuilt from it, and notifyChanged runs
         // only afterward, so the service is notified after both fields hold the new values.
         this.editorState = editorState;
         EditorState state = this.editorState;
         InputService inputService = this.service;
         WordBreakRules rules = InputService.rulesFor(inputService);
         TextDirection direction = InputService.directionOf(inputService);
         boolean enabled = inputService.enabled;
         int[] buffer = inputService.buffer;
         Set ranges = CameraRanges.getRanges();
         this.processor = new TextProcessor(state, rules, direction, enabled, buffer, ranges);
         inputService.notifyChanged();
      }
   }

   @Override
   public void populateEditorInfo(EditorInfo outAttrs) {
      BaseBundle extras = outAttrs.extras;
      // Requires setEditorState to have stored a non-null state, because the cursor is read
      // directly from it.
      int cursorPosition = this.editorState.getCursor();
      short key = (short) (SeededRandom.nextInt() ^ 0xffffadf2);
      int[] codePoints = new int["".length()];
      int count = 0;
      StringCursor cursor = new StringCursor("");

      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         codePoints[count] = entry.encode(entry.decode(codePoint) - (key + count));
         count++;
      }

      // The cursor position is stored under a key built by the same per-code-point shifting, here
      // with a key from SeededRandom.
      extras.putInt(new String(codePoints, 0, count), cursorPosition);
      BaseBundle moreExtras = outAttrs.extras;
      boolean composing = this.service.composing;
      // The service's composing flag is stored under a second key produced by ProcessUtils.format.
      moreExtras.putBoolean(ProcessUtils.format("", (short) (PcgRandom.nextInt() ^ 0xffffcd42)), composing);
   }

   @Override
   public void postCallback() {
      // Any Throwable from building or posting the callback goes to reportError and is not thrown
      // to the caller.
      try {
         CallbackAdapter6 callback = new CallbackAdapter6(this);
         this.service.executor.post(callback);
      } catch (Throwable e) {
         this.service.reportError(e);
      }
   }

   @Override
   public boolean isValidAt(CharSequence composing, int pos) {
      // Valid only when measureOffset for the composing text at pos is exactly 1.
      return this.processor.measureOffset(composing, pos) == 1;
   }
}
