/*
 * After the superclass binds an option, a FeatureFlags5 option also gets a request. A fresh
 * RequestBuilder is filled by the shared ResultHelper only when the flags are enabled, then built
 * and set on the QueryBuilder. Any other option type throws IllegalArgumentException. INSTANCE is
 * a shared singleton holding its own ResultHelper.
 */
package app.ui;

public final class ResultDispatcher3 extends CaptureConfigurator {

  public final ResultHelper helper;

  public static final ResultDispatcher3 INSTANCE = new ResultDispatcher3(new ResultHelper());

  public ResultDispatcher3(ResultHelper helper) {
    this.helper = helper;
  }

  @Override
  public void bindOption(Option<?> option, QueryBuilder request) {
    super.bindOption(option, request);
    if (option instanceof FeatureFlags5) {
      FeatureFlags5 featureFlags = (FeatureFlags5) option;
      RequestBuilder requestBuilder = new RequestBuilder();
      if (featureFlags.isEnabled()) {
        helper.populate(featureFlags.getConfig(), requestBuilder);
      }
      // Runs whether or not the flags are enabled, so a disabled option still sets a request,
      // built from an unpopulated builder.
      request.setRequest(requestBuilder.build());
    } else {
      // Decode the exception message for an unsupported option.
      short key = (short) (PcgRandom.next() ^ 0xffffd935);
      short step = (short) (PcgRandom.next() ^ 0xfffff3f1);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        // Multiplication binds before XOR, so each code point is raised by (index * step) ^ key.
        // For step 2, key 1 and index 3, that is 6 ^ 1 = 7.
        codes[index] = codec.fromValue((index * step ^ key) + codec.toValue(codePoint));
        index++;
      }
      String message = new String(codes, 0, index);
      throw new IllegalArgumentException(message);
    }
  }
}
