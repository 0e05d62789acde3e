/*
 * Represents one two-character text unit in an EditorState, identified by its index. Metrics and
 * glyph data come from a per-thread SpanCache that the editor layout rebinds to this index on
 * every query. A volatile flags int holds a two-bit glyph state (unknown 0, absent 1, exists 2) in
 * bits 0–1 and a separate flag in bit 2 (value 4). Each setter rewrites only its own bits.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InputSpan {

   public static final int HAS_GLYPH_ABSENT = 1;
   public static final int HAS_GLYPH_EXISTS = 2;
   public static final int HAS_GLYPH_UNKNOWN = 0;
   /**
    * Holds one SpanCache per thread, shared by every InputSpan used on that thread.
    */
   public static final ThreadLocal<SpanCache> CACHE = new ThreadLocal<>();
   public volatile int flags = 0;
   public final int index;
   public final EditorState state;


   public InputSpan(EditorState state, int index) {
      this.state = state;
      this.index = index;
   }

   private SpanCache getCache() {
      ThreadLocal<SpanCache> local = CACHE;
      SpanCache cache = local.get();
      if(cache == null) {
         cache = new SpanCache();
         local.set(cache);
      }

      // The shared cache is rebound to this span each time, so values read through it describe
      // whichever span called getCache last on this thread.
      this.state.getLayout().bind(cache, this.index);
      return cache;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      String base = super.toString();
      builder.append(base);
      short shift = (short)(SeededRandom.next() ^ -22343);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int position = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[position] = decoder.restore(shift + position + decoder.mask(codePoint));
         ++position;
      }

      String decoded = new String(codePoints, 0, position);
      builder.append(decoded);
      // The header reports getGlyphCount(), while the loop below walks getCount() entries, so the
      // two numbers may differ.
      String glyphCountHex = Integer.toHexString(this.getGlyphCount());
      builder.append(glyphCountHex);
      builder.append(StringCrypt.decodeString("", (short)(SlotStore.next() ^ 27206)));
      int count = this.getCount();

      for(int i = 0; i < count; ++i) {
         String glyphHex = Integer.toHexString(this.getGlyphAt(i));
         builder.append(glyphHex);
         short base1 = (short)(Seeds.next() ^ -13752);
         short step = (short)(Seeds.next() ^ -2034);
         int[] separatorPoints = new int["".length()];
         StringCursor separatorCursor = new StringCursor("");
         int separatorPosition = 0;

         while(separatorCursor.hasNext()) {
            int codePoint = separatorCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            separatorPoints[separatorPosition] = decoder.restore(decoder.mask(codePoint) - (base1 ^ separatorPosition * step));
            ++separatorPosition;
         }

         String separator = new String(separatorPoints, 0, separatorPosition);
         builder.append(separator);
      }

      return builder.toString();
   }

   public boolean isFlagged() {
      byte flagBit = 4;
      int currentFlags = this.flags;
      boolean flagged;
      // Tests only bit 2; the glyph-state bits do not affect the result.
      if((currentFlags & flagBit) > 0) {
         flagged = true;
      } else {
         flagged = false;
      }

      return flagged;
   }

   public short getStyle() {
      return this.getCache().getStyle();
   }

   public boolean isEnabled() {
      return this.getCache().isEnabled();
   }

   public void setFlagged(boolean flagged) {
      byte flagBit = 4;
      // getState() keeps only bits 0–1, so clearing the flag drops bit 2 and leaves the glyph
      // state unchanged.
      int currentState = this.getState();
      if(flagged) {
         this.flags = currentState | flagBit;
      } else {
         this.flags = currentState;
      }
   }

   public void setVariant(boolean exists) {
      byte flagBit = 4;
      // Keeps the flag bit and replaces the glyph state. Flags 5 (flagged, absent) with exists
      // true gives 4 | 2 = 6.
      int flaggedPart = this.flags & flagBit;
      byte glyphState;
      if(exists) {
         glyphState = 2;
      } else {
         glyphState = 1;
      }

      this.flags = flaggedPart | glyphState;
   }

   public int getWidth() {
      return this.getCache().getWidth();
   }

   public int getGlyphCount() {
      return this.getCache().getGlyphCount();
   }

   /**
    * Returns the glyph state to unknown (0) and preserves the flag: flags 6 becomes 4, flags 2
    * becomes 0.
    */
   public void reset() {
      if(this.isFlagged()) {
         this.flags = 4;
      } else {
         this.flags = 0;
      }
   }

   public int getGlyphAt(int position) {
      return this.getCache().getGlyphAt(position);
   }

   public int getAscent() {
      return this.getCache().getAscent();
   }

   public int getState() {
      return this.flags & 3;
   }

   public Typeface getTypeface() {
      return this.state.getTypeface();
   }

   public int getCount() {
      return this.getCache().getCount();
   }

   public void draw(Canvas canvas, float x, float y, Paint paint) {
      // The paint's typeface is saved so the shared Paint is left exactly as it was after drawing.
      Typeface previousTypeface = paint.getTypeface();
      Typeface typeface = this.getTypeface();
      int spanIndex = this.index;
      paint.setTypeface(typeface);
      char[] chars = this.state.getText();
      // Each span covers two chars of the editor text. Index 3 draws chars 6 and 7.
      int start = spanIndex * 2;
      canvas.drawText(chars, start, 2, x, y, paint);
      paint.setTypeface(previousTypeface);
   }

   public short getOffset() {
      return this.getCache().getOffset();
   }

   /**
    * Source-only marker for the HAS_GLYPH values; RetentionPolicy.SOURCE keeps it out of runtime
    * reflection.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface HasGlyph {
   }
}
