/*
 * Holds a name, an enabled flag and a list of child DecoderHandler objects, and routes its
 * getters, toString, createContent and the generic invoke through one private dispatch. dispatch
 * takes the id's remainder against a value mixed with SlotStore.nextValue(), so which case an id
 * reaches depends on that call and not on the literal alone. The cases return the name, the flag,
 * a ContentGroup built over this node, or a text description, and any other remainder gives null.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

public class GroupNode3 implements DecoderHandler {

  public final List<DecoderHandler> children;
  public final boolean enabled;
  public final String name;

  /**
   * The children list is stored as given, so later changes to it show through this node.
   */
  public GroupNode3(String name, List<DecoderHandler> children, boolean enabled) {
    super();

    this.name = name;
    this.children = children;
    this.enabled = enabled;
  }

  private Object dispatch(int id, Object... args) {
    switch (id % (0x866613cd ^ SlotStore.nextValue())) {
      case 4940: {
        LookupSource buffer = (LookupSource) args[0];
        ChartState tilemap = (ChartState) args[1];
        Animation2 imageset = (Animation2) args[2];
        // The third argument goes second to ContentGroup, with this node third.
        return new ContentGroup(buffer, imageset, this, tilemap);
      }
      case 2: {
        return name;
      }
      case 3: {
        return enabled;
      }
      case 2353: {
        // Decodes the text prefix, then appends the name and the children.
        int seed = MaskSeed.next();
        short mask = (short) (~-17641 & seed | ~seed & ~0x44e8);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          int mapped = mapper.toIndex(codePoint);
          short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
          int shift = (mask & index) + (mask | index);
          codePoints[index] = mapper.fromIndex(mapped - (~shift & key | ~key & shift));
          index = (index & 1) + (index | 1);
        }
        String prefix = new String(codePoints, 0, index);
        StringBuilder builder = new StringBuilder(prefix).append(name);
        int first = SeedGenerator.next();
        int second = SeedGenerator.next();
        // The children are rendered with Arrays.toString, which calls each child's toString, and
        // the text ends with '}'.
        return builder.append(StringDecoder.decode("",
            (short) ((first | 0xffffaefd) & (~first | ~-20739)), (short) (~-21822 & second | ~second & ~0x553d)))
            .append(Arrays.toString(children.toArray())).append('}').toString();
      }
      default: {
        return null;
      }
    }
  }

  @Override
  public String toString() {
    return (String) dispatch(434148);
  }

  /**
   * Returns the same list object the constructor received.
   */
  public List<DecoderHandler> getChildren() {
    return children;
  }

  public String getName() {
    return (String) dispatch(398582);
  }

  @Override
  public Content createContent(LookupSource buffer, ChartState tilemap, Animation2 imageset) {
    return (Content) dispatch(230802, buffer, tilemap, imageset);
  }

  /**
   * Passes the raw id and arguments straight to dispatch; the createContent case reads args[0..2]
   * as LookupSource, ChartState and Animation2, so a caller reaching it must pass those in that
   * order.
   */
  @Override
  public Object invoke(int id, Object... args) {
    return dispatch(id, args);
  }

  public boolean isEnabled() {
    return (boolean) dispatch(79719);
  }
}
