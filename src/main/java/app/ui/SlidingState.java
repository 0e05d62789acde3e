/*
 * Accessor-only interface extending ResultHolder5. It narrows getResult's return type to
 * ProtoMessage and redeclares isReady, and it adds getters for a ratio, a count, several flags, a
 * label and several message payloads.
 */
package app.ui;

public interface SlidingState extends ResultHolder5
{
  double getRatio();

  ValueListMessage getValues();

  boolean hasValues();

  @Override
  ProtoMessage getResult();

  @Override
  boolean isReady();

  BytePayload getBytes();

  LayoutHelper getLayout();

  boolean isHandleVisible();

  boolean isFlagged();

  FieldMessage getFields();

  boolean getTag();

  int getCount();

  boolean isEnabled();

  boolean hasName();

  String getLabel();

  boolean hasLabel();

  ListenerHolder getHolder();
}
