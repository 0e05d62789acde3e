/*
 * Keeps CancellableTask objects in a 1-based binary heap, where the children of slot n are at 2n
 * and 2n+1. Each task records its slot in heapIndex, and -1 marks a task outside the heap. The
 * sift routines rewrite heapIndex on every move, and remove relies on it to find a task directly.
 * add places a task at the new size and sifts up. remove fills the gap with the last task and
 * sifts it whichever way its deadline needs.
 */
package app.ui

// Binary min-heap of tasks ordered by deadline; slot 0 is unused.
public class MinHeap {
  @JvmField
  public var heap: Array<CancellableTask?> = arrayOfNulls(8)

  @JvmField
  public var size: Int = 0

  private fun siftDown(i: Int, node: CancellableTask) {
      var balance = i
      var i2 = balance shl 1
      while (true) {
          var it: CancellableTask
          // Infix or binds tighter than >, so this tests whether the right child (i2 + 1, since i2
          // is even) lies past size; if so, only the left child, if present, is considered.
          if (1 or i2 > size) {
              if (i2 > size) {
                  break
              }
              val task = heap[i2]!!
              it = task
          } else {
              val task = heap[i2]!!
              val task2 = heap[1 or i2]!!
              val d = task.deadline()
              // Deadlines are compared by their difference against zero; on equal deadlines the
              // right child is chosen.
              it = if (0L.compareTo(task2.deadline() - d) >= 0) task2 else task
          }

          val d2 = node.deadline()
          // Stop once the smaller child is not earlier than node, so equal deadlines leave node
          // above its children.
          if (0L.compareTo(it.deadline() - d2) <= 0) {
              break
          }

          // The next position is read from the child's stored heapIndex, so that field must match
          // its actual slot.
          i2 = it.heapIndex
          it.heapIndex = balance
          heap[balance] = it
          balance = i2
          i2 = i2 shl 1
      }

      heap[balance] = node
      node.heapIndex = balance
  }

  private fun compare(a: CancellableTask, b: CancellableTask): Int {
      val d = a.deadline()
      return 0L.compareTo(b.deadline() - d)
  }

  private fun siftUp(i: Int, node: CancellableTask) {
      var balance = i
      var i2 = balance shr 1
      while (i2 != 0) {
          val task = heap[i2]!!
          val deadline = task.deadline()
          // Ties end the climb, so a task whose deadline equals its parent's stays below it.
          if (0L.compareTo(node.deadline() - deadline) <= 0) {
              break
          }

          task.heapIndex = balance
          heap[balance] = task
          balance = i2
          i2 = i2 shr 1
      }

      heap[balance] = node
      node.heapIndex = balance
  }

  public fun add(node: CancellableTask) {
      val i = size
      // size + 1, added bit by bit with carry
      var balance = i xor 1
      var less = (i and 1) shl 1
      while (less != 0) {
          val newSum = balance xor less
          less = (balance and less) shl 1
          balance = newSum
      }

      size = balance
      val heap = this.heap
      // Slot 0 is unused, so index size needs length greater than size; for example, length 8 and
      // new size 8 double the array to 16.
      if (balance == heap.size) {
          val newHeap = arrayOfNulls<CancellableTask>(balance * 2)
          heap.copyInto(newHeap)
          this.heap = newHeap
      }

      siftUp(balance, node)
  }

  public fun peek(): CancellableTask? {
      // Returns the earliest-deadline task, or null when empty, because remove clears each vacated
      // last slot.
      return heap[1]
  }

  public fun remove(node: CancellableTask) {
      val i = node.heapIndex
      if (i == -1) {
          val seed = SeedSource.nextSeedInt()
          throw IllegalArgumentException(
              CryptoUtil.decodeField(
                  "",
                  ((seed or -15559) and (seed.inv() or (-15559).inv())).toShort()
              )
          )
      }

      val i2 = size
      // The last task is detached here and later placed into the removed node's slot i.
      val task = heap[i2]!!
      node.heapIndex = -1
      heap[i2] = null
      // size - 1, added bit by bit with carry
      var less = i2 xor -1
      var balance = (i2 and -1) shl 1
      while (balance != 0) {
          val newSum = less xor balance
          balance = (less and balance) shl 1
          less = newSum
      }

      size = less
      // If the removed node was the last task, nothing has to move.
      if (node === task) {
          return
      }

      val d = node.deadline()
      val compareLongs = 0L.compareTo(task.deadline() - d)
      if (compareLongs == 0) {
          heap[i] = task
          task.heapIndex = i
      } else if (compareLongs < 0) {
          siftDown(i, task)
      } else {
          siftUp(i, task)
      }
  }
}
