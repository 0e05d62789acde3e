/*
 * Holds fourteen string fields and a header map describing a client session, as a TextDescriptor
 * of DEFAULT kind. equals and hashCode cover every field except app and platform, so configs
 * differing only in those compare equal and hash alike. describe returns app alone. The two type
 * constants are decoded once at class load from keys mixed out of provider values.
 */
package app.ui;

import java.util.Map;
import java.util.Objects;

public final class SessionConfig4 extends TextDescriptor {
  public static final String TYPE_NAME;
  public static final String TYPE_CODE;
  public final Map<String, String> headers;
  public final String region;
  public final String path;
  public final String locale;
  public final String carrier;
  public final String build;
  public final String sdk;
  public final String version;
  public final String scope;
  public final String os;
  public final String token;
  public final String app;
  public final String device;
  public final String platform;
  public final String query;

  static {
    int key = KeyProvider.get();
    // ~c & key | ~key & c equals key ^ c, so mixed is KeyProvider's value XOR the constant.
    int mixed = ~1565907863 & key | ~key & 0x5d55db97;
    int nonce = NonceProvider.get();
    // (nonce | mixed) & (~nonce | ~mixed) equals nonce ^ mixed, truncated to a short for the
    // decoder key.
    TYPE_NAME = XorDecoder.decode("", (short) ((nonce | mixed) & (~nonce | ~mixed)));
    int mask = (0x2635e8b | 0x2634576) & (~40066699 | ~40060278);
    int secondKey = KeyProvider.get();
    // The same identity makes this key secondKey ^ mask.
    TYPE_CODE = ShiftDecoder.decode("74", (short) ((secondKey | mask) & (~secondKey | ~mask)));
  }

  public SessionConfig4(
      String app,
      String version,
      String path,
      String query,
      String region,
      String platform,
      String token,
      String scope,
      String locale,
      String build,
      String os,
      String device,
      String carrier,
      String sdk,
      Map<String, String> headers) {
    super(DescriptorKind.DEFAULT);
    this.app = app;
    this.version = version;
    this.path = path;
    this.query = query;
    this.region = region;
    this.platform = platform;
    this.token = token;
    this.scope = scope;
    this.locale = locale;
    this.build = build;
    this.os = os;
    this.device = device;
    this.carrier = carrier;
    this.sdk = sdk;
    this.headers = headers;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so no separate null check is needed; app and platform are not
    // compared.
    if (!(o instanceof SessionConfig4)) {
      return false;
    }

    SessionConfig4 config = (SessionConfig4) o;
    return Objects.equals(version, config.version)
        && Objects.equals(path, config.path)
        && Objects.equals(query, config.query)
        && Objects.equals(region, config.region)
        && Objects.equals(token, config.token)
        && Objects.equals(scope, config.scope)
        && Objects.equals(locale, config.locale)
        && Objects.equals(build, config.build)
        && Objects.equals(os, config.os)
        && Objects.equals(device, config.device)
        && Objects.equals(carrier, config.carrier)
        && Objects.equals(sdk, config.sdk)
        && Objects.equals(headers, config.headers);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal configs hash equally; Objects.hashCode gives 0 for
    // null. XOR ignores order and cancels equal terms: path "a" with query "b" hashes like path
    // "b" with query "a", and equal path and query strings add nothing.
    return Objects.hashCode(version)
        ^ Objects.hashCode(path)
        ^ Objects.hashCode(query)
        ^ Objects.hashCode(region)
        ^ Objects.hashCode(token)
        ^ Objects.hashCode(scope)
        ^ Objects.hashCode(locale)
        ^ Objects.hashCode(build)
        ^ Objects.hashCode(os)
        ^ Objects.hashCode(device)
        ^ Objects.hashCode(carrier)
        ^ Objects.hashCode(sdk)
        ^ Objects.hashCode(headers);
  }

  public String getLocale() {
    return this.locale;
  }

  public String getToken() {
    return this.token;
  }

  @Override
  public String describe() {
    // String.valueOf turns a null app into the text "null".
    return String.valueOf(this.app);
  }

  public String getDevice() {
    return this.device;
  }

  public String getPath() {
    return this.path;
  }

  public String getSdk() {
    return this.sdk;
  }

  public String getScope() {
    return this.scope;
  }

  /**
   * Returns the same map instance passed to the constructor.
   */
  public Map<String, String> getHeaders() {
    return this.headers;
  }

  public String getRegion() {
    return this.region;
  }

  public String getOs() {
    return this.os;
  }

  public String getBuild() {
    return this.build;
  }

  public String getPlatform() {
    return this.platform;
  }

  public String getQuery() {
    return this.query;
  }

  public String getVersion() {
    return this.version;
  }

  public String getCarrier() {
    return this.carrier;
  }

  public String getApp() {
    return this.app;
  }
}
