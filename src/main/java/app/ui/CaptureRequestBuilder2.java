package app.ui;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds settings in public fields and returns itself from every setter so calls can be chained,
 * and is bound at construction to a SessionBuilder parent that is checked before it is stored.
 * Targets go into a SmallSet that is created on the first addTarget, and removeTarget tolerates a
 * set that was never created. Target ids are kept as a sorted int array only while useTargetIds is
 * on. Because setAllTargets passes no list to applyTargetIds, it records the flag but always
 * clears the ids.
 */
public abstract class CaptureRequestBuilder2 {
   public boolean enabled;
   public int color = -16711936;
   public int priority = 0;
   public TextDirection options = new DefaultTextDirection();
   /**
    * Stays null until the first addTarget call.
    */
   public Set<Target> targets;
   public boolean useTargetIds;
   /**
    * Ascending order when set, and null whenever useTargetIds is off or no list was given.
    */
   public int[] targetIds;
   public WordBreakRules listener;
   public boolean mirrored;
   public final SessionBuilder parent;

   public CaptureRequestBuilder2(SessionBuilder parent) {
      // Builds the message for the null check of the parent.
      short key = (short)(SeedGenerator2.key() ^ 0x1695);
      // Sized to the source length; i counts the slots actually filled, so the String is built
      // from only those.
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharCodec codec = CharCodec.of(ch);
         chars[i] = codec.fromValue(codec.toValue(ch)
               - (StringCrypt.KEYS[i % StringCrypt.KEYS.length] ^ key + i));
         i++;
      }
      // The check runs before the assignment, so the final field is never assigned from an
      // unchecked argument.
      Checks2.checkNotNull(parent, new String(chars, 0, i));
      this.parent = parent;
   }

   public CaptureRequestBuilder2 addTarget(Target target) {
      Checks2.checkNotNull(target, CacheUtils.decodeWithOffset("", (short)(SeedGenerator2.key() ^ 0x19a), (short)(SeedGenerator2.key() ^ 0x1c74)));
      // Created lazily on the first target.
      if (this.targets == null) {
         this.targets = new SmallSet<>();
      }

      // Under the Set contract, adding an equal target twice keeps one entry.
      this.targets.add(target);
      return this;
   }

   public CaptureRequestBuilder2 removeTarget(Target target) {
      Checks2.checkNotNull(target, StringCrypt.decodeKey("", (short)(RandomSource2.key() ^ 0x7098)));
      Set<Target> set = this.targets;
      // Guards the case where no target was ever added.
      if (set != null) {
         set.remove(target);
      }

      return this;
   }

   public CaptureRequestBuilder2 setMirrored(boolean mirrored) {
      this.mirrored = mirrored;
      return this;
   }

   public CaptureRequestBuilder2 setAllTargets(boolean useTargetIds) {
      // With a null list the else branch in applyTargetIds always runs, so targetIds becomes null
      // even when the flag is true.
      return this.applyTargetIds(useTargetIds, (List<Integer>)null);
   }

   public CaptureRequestBuilder2 setOptions(TextDirection options) {
      // Builds the message for the null check of the options.
      short key = (short)(SlotStore.key() ^ 0x31ec);
      short step = (short)(SlotStore.key() ^ 0x1742);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharCodec codec = CharCodec.of(ch);
         int value = codec.toValue(ch);
         chars[i] = codec.fromValue((StringCrypt.KEYS[i % StringCrypt.KEYS.length] ^ key + key + i * step) + value);
         i++;
      }
      Checks2.checkNotNull(options, new String(chars, 0, i));
      this.options = options;
      return this;
   }

   public CaptureRequestBuilder2 setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
   }

   public CaptureRequestBuilder2 setColor(int color) {
      this.color = color;
      return this;
   }

   public CaptureRequestBuilder2 setPriority(int priority) {
      this.priority = priority;
      return this;
   }

   /**
    * Stores the given target ids sorted, or clears them when the flag is off or no list is given.
    */
   public CaptureRequestBuilder2 applyTargetIds(boolean useTargetIds, List<Integer> ids) {
      // The flag is stored whatever the list holds.
      this.useTargetIds = useTargetIds;
      if (useTargetIds && ids != null) {
         // Example: ids [5, 2, 9] fill the array as {5, 2, 9}, and the sort then makes it {2, 5,
         // 9}.
         this.targetIds = new int[ids.size()];
         int index = 0;

         for(Iterator iterator = ids.iterator(); iterator.hasNext(); ++index) {
            Integer id = (Integer)iterator.next();
            // Unboxing a null element would throw NullPointerException.
            this.targetIds[index] = id;
         }

         Arrays.sort(this.targetIds);
      } else {
         this.targetIds = null;
      }

      return this;
   }

   public final SessionBuilder getParent() {
      return this.parent;
   }

   public CaptureRequestBuilder2 setListener(WordBreakRules listener) {
      this.listener = listener;
      return this;
   }
}
