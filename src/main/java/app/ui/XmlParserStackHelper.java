/*
 * Tracks XML parsers seen at depth 1 in a stack of weak references and reports whether a new one
 * arrives while an earlier, still-open parser sits on a start tag of a decoded name. checkStart
 * looks up the newest open parser first and then pushes the new one. findOpenParser pops closed or
 * collected entries from the top while it searches.
 */
package app.ui;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParserStackHelper {
   /**
    * The newest parser is on top. Entries whose parser was garbage collected are removed lazily
    * during lookups.
    */
   public final Deque<WeakReference<XmlPullParser>> stack = new ArrayDeque<>();

   public static boolean isStartTagNamed(XmlPullParser parser, XmlPullParser previous) {
      try {
         // Event type 2 is START_TAG. Comparing a parser with itself is skipped.
         if (previous != null && parser != previous && previous.getEventType() == 2) {
            // Decode the expected tag name.
            short key = (short)(SlotStore.key() ^ 30062);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;

            while(cursor.hasMore()) {
               int codePoint = cursor.nextCodePoint();
               CharDecoder decoder = CharDecoder.lookup(codePoint);
               codePoints[length] = decoder.mapChar(key + length + decoder.offset(codePoint));
               length++;
            }

            return (new String(codePoints, 0, length)).equals(previous.getName());
         }
      } catch (XmlPullParserException e) {
         return false;
      }

      return false;
   }

   public static XmlPullParser findOpenParser(Deque<WeakReference<XmlPullParser>> parsers) {
      while(!parsers.isEmpty()) {
         XmlPullParser parser = parsers.peek().get();
         if (!isClosed(parser)) {
            return parser;
         }

         parsers.pop();
      }

      return null;
   }

   public static boolean isClosed(XmlPullParser parser) {
      try {
         // Types 3 and 1 are END_TAG and END_DOCUMENT. A parser error also counts as closed.
         if (parser == null || parser.getEventType() == 3 || parser.getEventType() == 1) {
            return true;
         }
      } catch (XmlPullParserException e) {
         return true;
      }

      return false;
   }

   public boolean checkStart(AttributeSet attrs) {
      boolean isParser = attrs instanceof XmlPullParser;
      boolean result = false;
      if (!isParser) {
         return false;
      } else {
         XmlPullParser parser = (XmlPullParser)attrs;
         // Only depth 1 is tracked. The lookup runs before the push, so the new parser is never
         // compared with itself.
         if (parser.getDepth() == 1) {
            XmlPullParser previous = findOpenParser(this.stack);
            this.stack.push(new WeakReference<>(parser));
            result = isStartTagNamed(parser, previous);
         }

         return result;
      }
   }
}
