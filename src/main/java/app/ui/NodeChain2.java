/*
 * Relinks TreeNode4 chains through their before fields and keeps head at the last node reached.
 * Both public methods route through dispatch with a fixed site number, and a remainder with no
 * matching case returns null.
 */
package app.ui;

public class NodeChain2<K, V> {
    public TreeNode4<K, V> head;

    // Routes a call to one of the list operations selected by the site number.
    private Object dispatch(int site, Object... args) {
        TreeNode4<K, V> result = null;
        switch (site % (0x866613cd ^ SeedSource.value())) {
            // Detaches head and walks next from its after node, seeding the before links with
            // head's old before. For A.after=B and B.next=C, this sets B.before to that old value,
            // C.before to B and head to C, then returns A. It returns null when head is empty.
            case 1: {
                TreeNode4<K, V> moved = head;
                if (moved == null) {
                    break;
                }
                TreeNode4<K, V> next = moved.before;
                moved.before = null;
                TreeNode4<K, V> cur = moved.after;
                TreeNode4<K, V> prev = next;
                while (cur != null) {
                    cur.before = prev;
                    prev = cur;
                    cur = cur.next;
                }
                head = prev;
                result = moved;
                break;
            }
            // For nodes A, B and C linked by next, this sets their before fields to null, A and B
            // and leaves head at C. A null node empties head.
            case 2: {
                TreeNode4<K, V> node = (TreeNode4<K, V>) args[0];
                TreeNode4<K, V> prev = null;
                while (node != null) {
                    node.before = prev;
                    prev = node;
                    node = node.next;
                }
                head = prev;
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public void reverseFrom(TreeNode4<K, V> node) {
        dispatch(352081, node);
    }

    public TreeNode4<K, V> reverseList() {
        return (TreeNode4<K, V>) dispatch(53145);
    }

    public Object invoke(int site, Object... args) {
        return dispatch(site, args);
    }
}
