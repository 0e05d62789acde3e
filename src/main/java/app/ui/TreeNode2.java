/*
 * Result holder typed to ProtoMessage that also exposes Annotation2 children by index, list and
 * count.
 */
package app.ui;

import java.util.List;

public interface TreeNode2 extends ResultHolder5 {
  @Override
  public ProtoMessage getResult();

  @Override
  public boolean isReady();
  public Annotation2 child(int index);
  public List<Annotation2> children();
  public int childCount();
}
