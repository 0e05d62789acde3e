/*
 * Read-only view of a session message: a number, a title and a body with their byte forms, plus
 * presence checks for those and for detail, payload, extra and signature fields.
 */
package app.ui;

public interface SessionInfoOrBuilder extends ResultHolder5 {

  int getNumber();

  @Override
  MessageBase getDefaultInstanceForType();

  @Override
  boolean isInitialized();

  boolean hasNumber();

  boolean hasTitle();

  boolean hasBody();

  boolean hasDetail();

  ByteString getTitleBytes();

  boolean hasPayload();

  boolean hasExtra();

  ByteString getBodyBytes();

  String getTitle();

  String getBody();

  boolean hasSignature();
}
