package app.ui;

public interface SettingsState extends ResultHolder5
{
  String getLabel();
  boolean isVisible();
  boolean isSelected();
  boolean isFocusable();
  ByteString getStyle();
  @Override
  ProtoMessage getResult();
  @Override
  boolean isEnabled();
}
