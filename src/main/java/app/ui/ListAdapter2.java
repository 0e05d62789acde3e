/*
 * After the base class handles frame info, attaches that metadata and the event code to the target
 * of every entry in the held ListHolder3.
 */
package app.ui;

public class ListAdapter2 extends EventCallbacks {
  public final ListHolder3 holder;

  public ListAdapter2(ListHolder3 holder) {
    this.holder = holder;
  }

  @Override
  public void onFrameInfo(int
                          what, FrameInfoSource eglMetadata) {
    super.onFrameInfo(what, eglMetadata);
    for (ListEntry entry : holder.entries) {
      ListHolder3.attach(eglMetadata, entry.getTarget(), what);
    }
  }
}
