/*
 * Singly linked list of ValueNodes with every operation synchronized on lock. add appends at the
 * tail after walking the whole chain, push prepends, poll detaches the head, and removeAll unlinks
 * and releases each node with a given key.
 */
package app.ui;

public class LinkedQueue {
  public ValueNode head;
  public final Object lock = new Object();

  public void add(ValueNode node) {
    synchronized (lock) {
      var cur = head;
      if (cur == null) {
        head = node;
      } else {
        ValueNode next;
        while ((next = cur.next) != null) {
          cur = next;
        }
        cur.next = node;
      }
    }
  }

  public ValueNode poll() {
    synchronized (lock) {
      var entry = head;
      if (entry == null) {
        return null;
      }
      head = entry.next;
      return entry;
    }

  }

  public void removeAll(int key) {
    synchronized (lock) {
      ValueNode entry = null;
      // Matching nodes are first removed from the head, so the scan below starts from a node that
      // stays.
      while (true) {
        entry = head;
        if (entry != null) {
          if (entry.key == key) {
            head = entry.next;
            entry.release();
            continue;
          }
        }
        break;
      }
      if (entry == null) {
        return;
      }
      ValueNode scan = entry;
      ValueNode next;
      // scan advances only past a kept node, so consecutive matches are each unlinked.
      while ((next = scan.next) != null) {
        if (next.key == key) {
          // unlink
          scan.next = next.next;
          next.release();
        } else {
          scan = next;
        }
      }
    }
  }

  public void push(ValueNode node) {
    synchronized (lock) {
      node.next = head;
      head = node;
    }
  }
}
