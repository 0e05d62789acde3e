package app.ui;

public class NodeSpec implements DecoderHandler {
   public final String label;
   public final int index;
   public final PathKeyframeAnimation animation;
   public final boolean enabled;

   public NodeSpec(String label, int index, PathKeyframeAnimation animation, boolean enabled) {
      this.label = label;
      this.index = index;
      this.animation = animation;
      this.enabled = enabled;
   }

   public String getLabel() {
      return this.label;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public PathKeyframeAnimation getAnimation() {
      return this.animation;
   }

   // Routes an operation selector to the member it stands for.
   private Object dispatch(int selector, Object... args) {
      Object result;
      switch(selector % (0x866613cd ^ SlotStore.value())) {
      case 1:
         result = this.label;
         break;
      case 2:
         result = this.animation;
         break;
      case 3:
         result = Boolean.valueOf(this.enabled);
         break;
      case 2353: {
         int baseSeed = Seeds.value();
         short base = (short)(~-13751 & baseSeed | ~baseSeed & ~0x35b6);
         int stepSeed = Seeds.value();
         short step = (short)(~-24873 & stepSeed | ~stepSeed & ~0x6128);
         int[] prefixChars = new int["".length()];
         StringCursor prefixCursor = new StringCursor("");
         int prefixLength = 0;

         while(prefixCursor.hasNext()) {
            int codePoint = prefixCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            int encoded = decoder.encodeChar(codePoint);
            short key = StringCrypt.keys[prefixLength % StringCrypt.keys.length];
            int offset = (base & base) + (base | base) + prefixLength * step;
            int mixed = (key | offset) & (~key | ~offset);
            prefixChars[prefixLength] = decoder.decodeChar((mixed & encoded) + (mixed | encoded));
            prefixLength = (prefixLength & 1) + (prefixLength | 1);
         }

         String prefix = new String(prefixChars, 0, prefixLength);
         StringBuilder builder = new StringBuilder(prefix).append(this.label);
         short suffixKey = (short)(PcgRandom.value() ^ 0xfffff120);
         int[] suffixChars = new int["".length()];
         StringCursor suffixCursor = new StringCursor("");
         int suffixLength = 0;

         while(suffixCursor.hasNext()) {
            int codePoint = suffixCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            int encoded = decoder.encodeChar(codePoint);
            // Adds the position to twice the key by carry propagation.
            int shift = suffixKey + suffixKey;
            int carry = suffixLength;
            while(carry != 0) {
               int sum = shift ^ carry;
               carry = (shift & carry) << 1;
               shift = sum;
            }

            suffixChars[suffixLength] = decoder.decodeChar(encoded - shift);
            int increment = 1;
            while(increment != 0) {
               int sum = suffixLength ^ increment;
               increment = (suffixLength & increment) << 1;
               suffixLength = sum;
            }
         }

         result = StringHelper.appendIntAndChar(builder.append(new String(suffixChars, 0, suffixLength)), this.index, '}');
         break;
      }
      case 4940: {
         CameraConfig config = (CameraConfig)args[0];
         ChartState state = (ChartState)args[1];
         Animation2 animation = (Animation2)args[2];
         result = new ContentNode(config, animation, this);
         break;
      }
      default:
         result = null;
      }

      return result;
   }

   @Override
   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }

   @Override
   public Content createContent(CameraConfig config, ChartState state, Animation2 animation) {
      return (Content)this.dispatch(363662, config, state, animation);
   }

   @Override
   public String toString() {
      return (String)this.dispatch(367718);
   }
}
