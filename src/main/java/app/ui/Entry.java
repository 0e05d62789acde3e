/*
 * Immutable pairing of a setting key with a sink, usable in hashed collections: equality compares
 * the key by identity and the sink by value.
 */
package app.ui;

import java.util.Objects;

public class Entry {

  private final SettingKey key;
  private final Sink sink;

  public Entry(SettingKey key, Sink sink) {
    this.key = key;
    this.sink = sink;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof Entry)) return false;

    Entry other = (Entry)obj;
    return  key == other.key && Objects.equals(sink, other.sink);
  }

  @Override
public int hashCode() {
    return Objects.hash(key, sink);
  }

  public Sink getSink() {
    return sink;
  }

  public SettingKey getKey() {
    return key;
  }
}
