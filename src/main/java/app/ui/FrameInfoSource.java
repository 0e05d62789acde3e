/*
 * Read-only description of a captured frame through typed accessors. Implementers supply all of
 * them except getCaptureResult, which defaults to null, and accept, which passes a visitor only
 * the frame's flags.
 */
package app.ui;

import android.hardware.camera2.CaptureResult;

public interface FrameInfoSource
{
	default CaptureResult getCaptureResult()
	{
		return null;
	}

	public default void accept(FrameVisitor frameVisitor)
	{
		frameVisitor.setFlags(getFlags());
	}

	FrameKind getKind();

	FrameStyle getStyle();

	long getTimestamp();

	FramePolicy getPolicy();

	FrameFlags getFlags();

	FrameLevel getLevel();

	FrameScale getScale();

	FrameProperties getProperties();

	FrameAlignment getAlignment();
}
