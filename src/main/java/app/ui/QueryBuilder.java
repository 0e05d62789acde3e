package app.ui;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class QueryBuilder {
   public final Set<Item> selectedItems = new HashSet<>();
   public ValueMap values = KeyedBundle.empty();
   public int id = -1;
   public boolean distinct = false;
   public List<EventCallbacks> headers = new ArrayList<>();
   public ExtraBundle extra = ExtraBundle.create();
   public boolean strict = false;
   public FrameInfoSource sort;

   public QueryBuilder() {
   }

   public QueryBuilder(ParserConfig msg) {
      this.selectedItems.addAll(msg.items);
      this.values = KeyedBundle.copyOf(msg.values);
      this.id = msg.id;
      this.headers.addAll(msg.getHeaders());
      this.strict = msg.isStrict();
      this.extra = ExtraBundle.from(msg.getExtra());
      this.distinct = msg.distinct;
   }

   public static QueryBuilder from(ParserConfig config) {
      return new QueryBuilder(config);
   }

   public static QueryBuilder fromOption(Option<?> option) {
      ResultListener3 listener = option.resolveListener(null);
      if (listener != null) {
         QueryBuilder builder = new QueryBuilder();
         listener.configure(option, builder);
         return builder;
      } else {
         // Decodes the message prefix from its encoded form.
         short base = (short)(StringCrypt.seed() ^ 0xffffa639);
         short shift = (short)(StringCrypt.seed() ^ 0xffff90bf);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int length = 0;
         while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(base + length + codec.toValue(codePoint) - shift);
            length++;
         }
         String prefix = new String(codePoints, 0, length);
         String message = new StringBuilder(prefix).append(option.describe(option.toString())).toString();
         throw new IllegalStateException(message);
      }
   }

   public void addItem(Item item) {
      this.getItems().add(item);
   }

   public void addCallback(EventCallbacks callback) {
      List<EventCallbacks> listeners = this.headers;
      if (!listeners.contains(callback)) {
         this.headers.add(callback);
      }
   }

   public boolean removeCallback(EventCallbacks callback) {
      return this.headers.remove(callback);
   }

   public void addCallbacks(Collection<EventCallbacks> callbacks) {
      for (EventCallbacks callback : callbacks) {
         this.addCallback(callback);
      }
   }

   public void mergeValues(PropertyMerger bundle) {
      for (NamedValue key : bundle.keys()) {
         Object value = this.values.get(key, null);
         Object incoming = bundle.getValue(key);
         if (value instanceof SelectionSet) {
            ((SelectionSet)value).addAll(((SelectionSet)incoming).getItems());
            continue;
         }

         if (incoming instanceof SelectionSet) {
            incoming = ((SelectionSet)incoming).clone();
         }

         this.values.put(key, bundle.getType(key), incoming);
      }
   }

   public <T> void putValue(NamedValue<T> key, T value) {
      this.values.put(key, value);
   }

   public void setValues(PropertyMerger bundle) {
      this.values = KeyedBundle.copyOf(bundle);
   }

   public void setStrict(boolean strict) {
      this.strict = strict;
   }

   public void setDistinct(boolean distinct) {
      this.distinct = distinct;
   }

   public boolean isStrict() {
      return this.strict;
   }

   public void setId(int id) {
      this.id = id;
   }

   public int getId() {
      return this.id;
   }

   public Set<Item> getItems() {
      return this.selectedItems;
   }

   public void removeItem(Item item) {
      this.selectedItems.remove(item);
   }

   public PropertyMerger getValues() {
      return this.values;
   }

   public void setSort(FrameInfoSource sort) {
      this.sort = sort;
   }

   public void addProperties(PropertyBag properties) {
      this.extra.add(properties);
   }

   public void setOffset(int offset) {
      if (offset != 0) {
         this.putValue(Option.OFFSET, offset);
      }

   }

   public void setLimit(int limit) {
      if (limit != 0) {
         this.putValue(Option.LIMIT, limit);
      }

   }

   public void setRange(Range<Integer> range) {
      this.putValue(ParserConfig.rangeKey(), range);
   }

   public Range<Integer> getRange() {
      return (Range)this.values.get(ParserConfig.rangeKey(), Defaults30.DEFAULT);
   }

   public void clearItems() {
      this.selectedItems.clear();
   }

   public void putExtra(String k, Object v) {
      this.extra.put(k, v);
   }

   public void setExtraInt(int v) {
      ExtraBundle bundle = this.extra;
      // Decodes the entry key from its encoded form.
      short base = (short)(StringCrypt.seed() ^ 0xffff8ba6);
      short step = (short)(StringCrypt.seed() ^ 0xffff99ca);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         int value = codec.toValue(codePoint);
         codePoints[length] = codec.fromValue((CryptTable.KEYS[length % CryptTable.KEYS.length] ^ base + base + length * step) + value);
         length++;
      }
      bundle.put(new String(codePoints, 0, length), v);
   }

   public Object getExtra(String key) {
      return this.extra.get(key);
   }

   public ParserConfig build() {
      return new ParserConfig(new ArrayList<>(this.selectedItems), CaptureDefaults.fromValues(this.values), this.id, this.distinct, new ArrayList<>(this.headers), this.strict, PropertyBag.fromExtra(this.extra), this.sort);
   }
}
