/*
 * Read-only description of an enumeration value and its optional options, narrowing the inherited
 * result to ProtoMessage.
 */
package app.ui;

public interface EnumValueInfo extends ResultHolder5 {
	String getName();

	int getNumber();

	@Override
	ProtoMessage getResult();

	@Override
	boolean isReady();

	OptionsMessage getOptions();

	boolean hasOptions();

	boolean isPacked();

	ByteBlock getNameBytes();

	boolean isLazy();
}
