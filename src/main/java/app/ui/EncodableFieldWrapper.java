/*
 * Wraps an Encodable.Field annotation instance and implements the same annotation interface.
 * name() and inline() route through a private dispatch, which picks a branch by the remainder of
 * an action id modulo a value built from SlotStore.next(). One branch returns the wrapped field's
 * inline(), and another rebuilds the wrapped name code point by code point. Any other remainder
 * gives null, while annotationType always reports Encodable.Field.
 */
package app.ui;

import com.google.firebase.encoders.annotations.Encodable;

public class EncodableFieldWrapper implements Encodable.Field {

  public Encodable.Field field;

  public EncodableFieldWrapper(Encodable.Field field) {
    this.field = field;
  }

  @Override
  public String name() {
    return (String) dispatch(54533);
  }

  @Override
  public boolean inline() {
    // The result is cast to Boolean and unboxed, so a null from dispatch throws
    // NullPointerException here. In name(), a null simply comes back as null.
    return (Boolean) dispatch(246996);
  }

  @Override
  public Class<Encodable.Field> annotationType() {
    return Encodable.Field.class;
  }

  private Object dispatch(int actionId, Object... args) {
    switch (actionId % (0x866613cd ^ SlotStore.next())) {
      case 1205:
        return field.inline();
      case 1389:
        {
          // The wrapped name is stored encoded; decode it.
          String encoded = field.name();
          int seed = PcgRandom.next();
          // The pattern ~a & b | ~b & a equals a ^ b. So keyMask is seed XOR a constant, and key
          // and offset are each a KeySeed.next() value XOR a mask.
          int keyMask = ~-1215881825 & seed | ~seed & 0xb7871d9f;
          int baseMask = 0x483d1696 ^ 0x78762706;
          int offsetMask = (baseMask | 0xcfb4c45e) & (~baseMask | ~-810236834);
          int keyInput = KeySeed.next();
          short key = (short) (~keyMask & keyInput | ~keyInput & keyMask);
          int offsetInput = KeySeed.next();
          short offset = (short) (~offsetMask & offsetInput | ~offsetInput & offsetMask);
          int[] codes = new int[encoded.length()];
          CodePointReader reader = new CodePointReader(encoded);
          int index = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] =
                codec.fromValue(codec.toValue(codePoint) - ((key & index) + (key | index)) - offset);
            index++;
          }
          return new String(codes, 0, index);
        }
      default:
        return null;
    }
  }

  public Object invoke(int actionId, Object... args) {
    return dispatch(actionId, args);
  }
}
