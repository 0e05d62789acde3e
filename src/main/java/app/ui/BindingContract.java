/*
 * Declares a contract for objects that expose a TreeNode and can be reset.
 */
package app.ui;

public interface BindingContract {

    public TreeNode getNode();

    public void reset();
}
