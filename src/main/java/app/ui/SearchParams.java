package app.ui;

public final class SearchParams extends BaseFilter {
   public final boolean ascending;
   public final int limit;
   public final int offset;
   public final int flags;

   public SearchParams(BitMatrix image, ResultPoint[] resultPoints, boolean ascending, int limit, int offset) {
      this(image, resultPoints, ascending, limit, offset, 0);
   }

   public SearchParams(BitMatrix image, ResultPoint[] resultPoints, boolean ascending, int limit, int offset, int flags) {
      super(image, resultPoints);
      this.ascending = ascending;
      this.limit = limit;
      this.offset = offset;
      this.flags = flags;
   }

   public boolean isAscending() {
      return this.ascending;
   }

   public int getLimit() {
      return this.limit;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getOffset() {
      return this.offset;
   }
}
