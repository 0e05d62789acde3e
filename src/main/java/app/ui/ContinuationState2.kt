/*
 * Ties a thread to a job so that cancelling the job interrupts that thread. `register` attaches
 * this node to a job, `nodeDispose` (run when the job disposes the node) interrupts the captured
 * thread, and `continuation` closes the node when the work ends. All three read and change one
 * volatile Int state through a shared AtomicIntegerFieldUpdater, using 0 running, 1 finished, 2
 * interrupting and 3 interrupted. Because `thread` is captured at construction, the object must be
 * created on the thread that may be interrupted.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ContinuationState2: AbstractCoroutineNode() {

   companion object {

      /**
       * Built once in the static initializer and shared by every instance; newUpdater requires a
       * volatile Int field of this class.
       */
      @JvmField val stateUpdater: AtomicIntegerFieldUpdater<ContinuationState2>

      init {
         // The field name handed to newUpdater is rebuilt from the seed-derived key.
         val seed = KeyProvider.seed()
         val key = ((seed or 0xffffe732.toInt()) and (seed.inv() or (-6350).inv())).toShort()
         val codes = IntArray("".length)
         val reader = CodePointReader("")
         var count = 0
         while (reader.hasMore()) {
            val code = reader.nextCode()
            val mapper = CharMapper.of(code)
            val value = mapper.toValue(code)
            // adds key + key without using '+'
            var sum = key + key
            var carry = key.toInt()
            // Adds carry into sum by repeated xor and shifted carry until no carry remains, so sum
            // ends as key + key + key.
            while (carry != 0) {
               val partial = sum xor carry
               carry = (sum and carry) shl 1
               sum = partial
            }
            // (sum and count) + (sum or count) equals sum + count, so each code is lowered by
            // three times the key plus its index; with key 5 and index 2 it drops by 17.
            codes[count] = mapper.fromValue(value - ((sum and count) + (sum or count)))
            count++
         }
         // Only the first count entries of codes are used for the name.
         stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationState2::class.java, String(codes, 0, count))
      }

      @JvmStatic fun updater(): AtomicIntegerFieldUpdater<ContinuationState2> = stateUpdater
   }

   // 0: running, 1: finished, 2: interrupting, 3: interrupted
   @Volatile @JvmField var `_state$volatile`: Int = 0

   /**
    * Result of attachNode in register; unregistered in continuation on a normal finish so a later
    * dispose no longer reaches this node.
    */
   @JvmField var handle: Lifecycle5? = null

   /**
    * Captured on the constructing thread; nodeDispose interrupts this thread, not the thread that
    * calls dispose.
    */
   @JvmField val thread: Thread = Thread.currentThread()

   private fun setState(value: Int) {
      `_state$volatile` = value
   }

   private fun getState(): Int = `_state$volatile`

   private fun loop(updater: AtomicIntegerFieldUpdater<Any>, owner: Any, action: (Int) -> Unit) {
      while (true) {
         action(updater.get(owner))
      }
   }

   /**
    * Builds a message prefix, appends the unexpected state and throws, so callers treat it as
    * never returning.
    */
   private fun invalidState(state: Int): Nothing {
      val seed = SaltSource.seed()
      val key = ((seed or 0xffff8093.toInt()) and (seed.inv() or (-32621).inv())).toShort()
      val stepKey = (SaltSource.seed() xor 0xffffb2ff.toInt()).toShort()
      val codes = IntArray("".length)
      val reader = CodePointReader("")
      var count = 0
      while (reader.hasMore()) {
         val code = reader.nextCode()
         val mapper = CharMapper.of(code)
         val value = mapper.toValue(code)
         val step = count * stepKey
         // (not k and s) or (not s and k) is k xor s, so each code is lowered by key xor (index
         // times stepKey).
         codes[count] = mapper.fromValue(value - ((key.toInt().inv() and step) or (step.inv() and key.toInt())))
         // (count and 1) + (count or 1) equals count + 1.
         count = (count and 1) + (count or 1)
      }
      val prefix = String(codes, 0, count)
      throw IllegalStateException(StringBuilder(prefix).append(state).toString())
   }

   override fun nodeTrait(): Boolean            = true
   /**
    * Only a running node moves to interrupting and interrupts the thread; if it is already
    * finished, interrupting or interrupted, the call does nothing.
    */
   override fun nodeDispose(throwable: Throwable?) {
      val updater = updater()
      while (true) { when (val curState = updater.get(this)) {
         // The CAS lets just one caller win the 0 to 2 move; if continuation set 1 first, the CAS
         // fails and the loop re-reads and returns.
         0   -> if (updater().compareAndSet(this, curState, 2)) break
         1   -> return
         2   -> return
         3   -> return
         else -> invalidState(curState)
      } }
      /**
       * 则中断线程
       */
      thread.interrupt()
      /**
       * 别忘了设置为 3
       */
      updater().set(this, 3)
   }

   /**
    * Called when the guarded work ends. A win on 0 to 1 marks it finished before any dispose can
    * interrupt. In state 2 it spins until nodeDispose writes 3, so a pending interrupt cannot land
    * after the node is closed. In state 3 it clears the thread's interrupt flag. State 1 or any
    * unknown value throws.
    */
   fun continuation() {
      val updater = updater()
      while (true) { when (val curState = updater.get(this)) {
         0   -> {
            if (updater().compareAndSet(this, curState, 1)) {
               val h = handle
               if (h != null) {
                  h.unregister()
               }
               return
            }
         }
         // Busy-waits by looping, since nodeDispose sets 3 right after its interrupt call.
         2   -> {// interrupting, wait until it is done
         }
         3   -> {// interrupted
            // Clears the interrupt flag so the interrupt caused by this node does not leak into
            // later code on this thread.
            Thread.interrupted()
            return
         }
         else -> invalidState(curState)
      } }
   }

   /**
    * The node is attached first, then the state is checked. If the job already disposed it (state
    * 2 or 3), the method returns quietly, and any other non-zero state throws.
    */
   fun register(job: CoroutineJob) {
      handle = JobHandlers.attachNode(job, false, this, 1, null)

      val updater = updater()
      var curState: Int
      do {
         curState = updater.get(this)
         if (curState != 0) {
            if (curState != 2 && curState != 3) {
               invalidState(curState)
            }
            return
         }
      } while (!updater().compareAndSet(this, curState, 0))
   }
}
