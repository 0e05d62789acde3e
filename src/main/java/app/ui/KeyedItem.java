/*
 * Describes an item that holds a key, a tree node and a contract, and can be reset.
 */
package app.ui;

public interface KeyedItem {
    BindingContract getContract();

    Object getKey();

    TreeNode getNode();

    void reset();

    void setKey(Object obj);

    void setNode(TreeNode treeNode);
}
