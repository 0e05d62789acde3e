/*
 * Queues Android Message objects for a screen's Handler and releases them, using a main queue and
 * a side list of copies, each capped at ten entries. Apart from the constructor, getInstance and
 * getQueue, the public methods pass a fixed selector to dispatch or dispatchStatic. Those two
 * reduce the selector by a modulus built from SlotStore.next() and switch on the remainder, so
 * which case a call reaches depends on that runtime value. The constructor starts a
 * MessageLoopThread with this queue and then publishes it, and attach later binds a handler and an
 * activity hash. queueLock guards the main queue and the binding, pendingLock guards the side
 * list, and queueLock is taken first when both are needed.
 */
package com.weltatro.cava;

import android.os.Handler;
import android.os.Message;

import com.weltatro.bus.application.BankIDActivity;
import com.weltatro.cava.steps.Step;

import app.ui.CacheUtils;
import app.ui.CharDecoder;
import app.ui.CharEntry;
import app.ui.ContextTask;
import app.ui.CryptoUtil;
import app.ui.CryptoUtils;
import app.ui.DialogHost;
import app.ui.DigestHelper;
import app.ui.MessageLoopThread;
import app.ui.NativeMessage;
import app.ui.NativeMessageHolder2;
import app.ui.PcgRandom;
import app.ui.RandomSource2;
import app.ui.RuntimeChecks;
import app.ui.SeedGenerator;
import app.ui.SeedGenerator2;
import app.ui.SeedSource;
import app.ui.SeededRandom;
import app.ui.Seeds;
import app.ui.SlotStore;
import app.ui.StringCrypt;
import app.ui.StringCursor;
import app.ui.StringDecoder;
import app.ui.StringDecoder4;
import app.ui.UiUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executor;

public class UiMessageQueue {
 
    /**
     * Message codes used as Message.what. The decode switch in dispatchStatic and the release
     * switch in dispatch branch on them, and only codes below MSG_100 are copied into
     * delayedQueue.
     */
    public static final int  MSG_43 = 43; 
    /**
     * Shares the value 10 with MSG_10_A, so a switch can carry only one of the two as a label; the
     * decode switch uses MSG_10_A.
     */
    public static final int  MSG_10_B = 10; 	
    public static final int  MSG_51 = 51;  
    public static final int  MSG_33 = 33;  

    /**
     * Boundary for delayed copies: a message whose what is 100 or more is never copied aside. The
     * static counter also starts at 100.
     */
    public static final int  MSG_100 = 100; 
    public static final int  MSG_11 = 11; 
	public static final int  MSG_13 = 13; 
	public static final int  MSG_22 = 22; 
	@Deprecated
	public static final int  MSG_45 = 45; 

	public static final int  MSG_50 = 50; 

	public static final int  MSG_2 = 2; 
	public static final int  MSG_24 = 24; 
	public static final int  MSG_48 = 48; 
	
	public static final int  MSG_10_A = 10;
    
    @Deprecated
	public static final int  MSG_42 = 42; 

	public static final int  MSG_44 = 44; 

	@Deprecated
	public static final int  MSG_41 = 41;

	@Deprecated
	public static final int  MSG_40 = 40;

	public static final int  MSG_39 = 39;

	@Deprecated
	public static final int  MSG_38 = 38;

	public static final int  MSG_37 = 37;

	public static final int  MSG_35 = 35;
	
	public static final int  MSG_34 = 34;
	
	public static final int  MSG_32 = 32;
	
	public static final int  MSG_31 = 31;
	
	public static final int  MSG_30 = 30;
	
	public static final int  MSG_46 = 46;
	
	public static final int  MSG_47 = 47;
	
	public static final int  MSG_49 = 49;


	@Deprecated
	public static final int  MSG_12 = 12;


	@Deprecated
	public static final int  MSG_15 = 15;


	@Deprecated
	public static final int  MSG_18 = 18;

	@Deprecated
	public static final int  MSG_52 = 52;

	@Deprecated
	public static final int  MSG_1 = 1;

	

	// ---------------------------------------------------------------------------------------- 
    
	public static final int  MSG_6 = 6; 
	public static final int  MSG_5 = 5; 
 
    public static final int  MSG_4 = 4; 
    
    public static final int  MSG_3 = 3; 
     
    public static final int  MSG_9 = 9;
    
    public static final int  MSG_7 = 7; 

    public static final int  MSG_36 = 36; 
    public static final int  MSG_23 = 23; 
    public static final int  MSG_21 = 21; 
    public static final int  MSG_19 = 19; 
    public static final int  MSG_17 = 17; 
    public static final int  MSG_29 = 29; 
    public static final int  MSG_16 = 16; 
    public static final int  MSG_14 = 14;

    public static final int MSG_27 = 27;
    public static final int MSG_53 = 53;

    public static final int MSG_28 = 28;
    public static final int MSG_25 = 25;
	public static final int MSG_20 = 20;
    public static final int MSG_8 = 8;
    public static final int MSG_26 = 26;

    /**
     * Runs the ContextTask that dispatch case 8 builds. It is set by the constructor and is
     * public, so it can be replaced.
     */
    public Executor executor;
    
    /**
     * Pending messages, guarded by queueLock. Dispatch case 7 adds only while the list holds fewer
     * than ten, and a notify on queueLock follows each change.
     */
    public final LinkedList<Message> queue;

    /*
     * Copies of messages (what < 100) kept aside, at most 10. When a different handler
     * is bound they are moved to the front of the main queue.
     */
    public final LinkedList<Message> delayedQueue;
    
    /**
     * Handler of the bound screen, null until attach runs. Dispatch case 9 compares it by
     * reference to decide whether delayed copies move.
     */
    public Handler handler; 

    /**
     * hashCode of the bound activity, or null when attach was given a null activity; dispatch case
     * 6 compares against it.
     */
    public Integer activityHash;
    
    /**
     * Monitor for queue, handler and activityHash. Threads waiting on it are woken after the queue
     * is filled, cleared or rebound.
     */
    public final Object queueLock = new Object();
    
    /**
     * Monitor for delayedQueue. In dispatch case 9 it is taken inside queueLock, so no code should
     * take queueLock while already holding this lock, or the two orders could deadlock.
     */
    public final Object pendingLock = new Object();
    
    /**
     * Set to true before the loop thread starts. dispatchStatic case 18 clears it and case 17
     * reads it.
     */
    public boolean running;
    
    /**
     * Shared by every instance; it is read and advanced only under counterLock in dispatchStatic
     * case 20.
     */
    public static int counter = 100;
    
    public static final Object counterLock = new Object();

    // The queue the application made; the screens reach it through getInstance().
    private static UiMessageQueue instance;

    /**
     * Returns the queue built most recently, or null if none exists. The field is set as the
     * constructor's last step, after the loop thread has started.
     */
    public static UiMessageQueue getInstance() {
    	return instance;
    }
    
    
    // ------------------------------------------------------------------------------------------

    public UiMessageQueue(final Executor executor) {
    	// Starts unbound; attach supplies a handler later.
    	handler = null;

    	this.executor = executor;
    	
    	// Both lists exist before the loop thread starts, and Thread.start makes these writes
    	// visible to that thread.
    	this.queue = new LinkedList<Message>();
    	this.delayedQueue = new LinkedList<Message>();
    	
    	// The thread receives this queue before instance is published, and running is set to true
    	// just before start.
    	Thread messageLoopThread = new MessageLoopThread(this);
    	running = true;
    	messageLoopThread.start();
    	instance = this;
    }
    
    /**
     * Casts the result to Integer and unboxes it, so a null or non-Integer result from
     * dispatchStatic throws instead of returning.
     */
    public static int nextCounter() {
    	return (Integer) dispatchStatic(511531);
    }
    
    /**
     * Unboxes a Boolean. A null result, such as the one from dispatch's default case, throws
     * NullPointerException.
     */
    public boolean isBoundTo(final BankIDActivity activity) {
    	return (Boolean) dispatch(79722, activity);
    }

	/**
	 * Binds a screen. Dispatch case 9 holds the handler comparison, the move of delayed copies and
	 * the hash store; passing nulls, as case 10 does, unbinds.
	 */
	public void attach(BankIDActivity activity, Handler screenHandler) {
		dispatch(239157, activity, screenHandler);
    }
    
    /**
     * Dispatch case 2 holds the capped copy into delayedQueue.
     */
    private void addDelayed(Message message) {
    	dispatch(531461, message);
    }
      
    /**
     * dispatchStatic case 19 holds the per-code decoders; the code picks the branch.
     */
    public static String decodeString(int code) {
    	return (String) dispatchStatic(484958, code);
    }
    
    /**
     * Dispatch case 7 holds the add to queue with its ten-entry cap.
     */
    public void enqueue( Message message) {
    	dispatch(292294, message);
    }
    
    /**
     * Dispatch case 8 holds the hand-off of a message to the executor.
     */
    public void post(final Message message) {
    	dispatch(6650, message);
     }
    
    /**
     * Cases 4 and 5 call this once for each entry while holding a lock. Case 3 holds the per-code
     * release followed by recycle.
     */
    public void discardMessage(final Message message) {
    	dispatch(33218, message);
    	}

    /**
     * Static accessors that read or change args[0]'s fields through dispatchStatic cases 14, 16,
     * 17 and 18.
     */
    public static boolean isRunning(UiMessageQueue queue) {
    	return (Boolean) dispatchStatic(186021, queue);
    }

	public static void stopRunning(UiMessageQueue queue) {
		dispatchStatic(358740, queue);
	}
	
	public static Object getQueueLock(UiMessageQueue queue) {
		return (Object) dispatchStatic(405239, queue);
	}

	public static Handler getHandler(UiMessageQueue queue) {
		return (Handler) dispatchStatic(212590, queue);
	}

	/**
	 * Returns the live list rather than a copy and bypasses dispatch. Other code changes the list
	 * under queueLock, so callers iterating it should hold that monitor.
	 */
	public static LinkedList getQueue(UiMessageQueue queue) {
		return queue.queue;
	}
	
	/**
	 * Dispatch case 1 searches both lists for a matching what.
	 */
	public boolean hasMessage(final int msg) {
		return (Boolean) dispatch(112932, msg);
	}
	
	public void handleDialog(Message msg) {
		dispatch(232513, msg);
	}
	
	 /**
	  * Unbinding, as in dispatch case 10, passes null for both the activity and the handler.
	  */
	 public void pause(){
		 dispatch(584594);
	    }
	 
	 // remove all messages that did not get a chance to run
	 public void clearQueue() {
		 // Dispatch case 4 releases and drops every queued message.
		 dispatch(385298);
	 }
	 
	  // remove all messages that are in delayed queue, messages that did not get a chance to run
	 public void clearDelayed() {
		 // Dispatch case 5 releases and drops every delayed copy.
		 dispatch(86364);
	 }

	/**
	 * Reaches any dispatch case by raw selector. Each case casts its arguments, so wrong types
	 * throw ClassCastException.
	 */
	public Object invoke(int selector, Object... args) {
		return dispatch(selector, args);
	}

	// The selector is reduced by a runtime modulus to pick the operation.
	public static Object dispatchStatic(int selector,
			Object... args) {

		Object result = null;
		// Java's % keeps the sign of the dividend, so the positive selectors used here give a
		// non-negative caseIndex even if the modulus is negative. A zero modulus would throw
		// ArithmeticException.
		int caseIndex = selector % (0x866613cd ^ SlotStore.next());

		switch (caseIndex) {
		// Cases 13 to 18 act on the UiMessageQueue in args[0]; case 13 also takes the Message in
		// args[1].
		case 13:
			((UiMessageQueue) args[0]).addDelayed((Message) args[1]);
			break;
		case 14:
			result = ((UiMessageQueue) args[0]).handler;
			break;
		case 16:
			result = ((UiMessageQueue) args[0]).queueLock;
			break;
		case 17:
			result = ((UiMessageQueue) args[0]).running;
			break;
		// Only clears the flag; the lists, locks and binding are left as they are.
		case 18:
			((UiMessageQueue) args[0]).running = false;
			break;
		case 19:
			// Picks a decoder by the message code in args[0]. Each branch derives 16-bit keys from
			// a seed source combined with a constant, then either calls a helper or runs an inline
			// loop over the encoded text.
			switch ((Integer) args[0]) {
			case MSG_1:
				// The two next() calls run in argument order, so the first value becomes the first
				// key; reordering them would swap the keys.
				result = DigestHelper.decodeWithKeys2("",
						(short) (SeedGenerator.next() ^ 0xffff94b2), (short) (SeedGenerator.next() ^ 0xffffa435));
				break;
			case MSG_2:
				{
					// The short cast keeps only the low 16 bits of the XOR, so the key is
					// sign-extended when used in int arithmetic below.
					short key = (short) (SeedGenerator2.next() ^ 0x1842);
					// One slot per char of the input. index counts output code points and is also
					// the write position, so the result uses the first index entries.
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						// (doubled & key) + (doubled | key) equals doubled + key, so the start
						// value is three times key plus index.
						int doubled = key + key;
						int sum = (doubled & key) + (doubled | key) + index;
						// Adds value to sum without +: partial holds the carry-free bit sum and
						// value becomes the shifted carry. For example, sum 5 and value 3 step
						// through 6/2, 4/4 and 0/8, then end at 8.
						while (value != 0) {
							int partial = sum ^ value;
							value = (sum & value) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue(sum);
						// The same carry loop with a carry of 1 increments index. From 3 it passes
						// 2 and 0, then settles at 4.
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_3:
				{
					int seed = SeedGenerator.next();
					int seed2 = SeedGenerator.next();
					result = CryptoUtils.decodeWithOffset("",
							(short) (~-25308 & seed | ~seed & ~0x62db), (short) (~-17194 & seed2 | ~seed2 & ~0x4329));
					break;
				}
			case MSG_4:
				{
					int seed = SeedSource.next();
					result = CryptoUtil.decodeString("",
							(short) (~-31397 & seed | ~seed & ~0x7aa4));
					break;
				}
			case MSG_5:
				{
					int seed = Seeds.next();
					// (seed | c) & (~seed | ~c) is seed XOR c; the same form gives key2 below.
					short key = (short) ((seed | 0xffff9560) & (~seed | ~-27296));
					int seed2 = Seeds.next();
					short key2 = (short) ((seed2 | 0xffff8506) & (~seed2 | ~-31482));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						// (offset & value) + (offset | value) is offset + value, so each character
						// is shifted by key + index + key2.
						int offset = key + index;
						codes[index] = entry.fromValue((offset & value) + (offset | value) + key2);
						index++;
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_6:
				result = RuntimeChecks.decodeString("", (short) (SlotStore.next() ^ 0xad1));
				break;
			case MSG_7:
				{
					short key = (short) (PcgRandom.next() ^ 0xffffdbe7);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						// Subtracting key XOR index makes the shift differ at each position.
						codes[index] = entry.fromValue(entry.toValue(current) - (key ^ index));
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_8:
				{
					int seed = PcgRandom.next();
					short key = (short) (~-2579 & seed | ~seed & ~0xa12);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int doubled = key + key;
						codes[index] = entry.fromValue(value - ((doubled & index) + (doubled | index)));
						// (index & 1) + (index | 1) equals index + 1. For index 4 it gives 0 + 5 =
						// 5.
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_9:
				{
					int seed = RandomSource2.next();
					int seed2 = RandomSource2.next();
					result = RuntimeChecks.decodeWithOffset("",
							(short) (~-16689 & seed | ~seed & ~0x4130), (short) (~-30483 & seed2 | ~seed2 & ~0x7712));
					break;
				}
			case MSG_10_A:
				{
					int seed = SeedGenerator2.next();
					result = CryptoUtil.decodeWithOffset("",
							(short) ((seed | 0x3742) & (~seed | ~14146)), (short) (SeedGenerator2.next() ^ 0x60a8));
					break;
				}
			case MSG_11:
				{
					int seed = RandomSource2.next();
					short key = (short) (~-17941 & seed | ~seed & ~0x4614);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						// Cycles through StringCrypt.keys by position. An empty table would make
						// the modulo throw ArithmeticException.
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int sum = key;
						int addend = index;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						// (mask | sum) & (~mask | ~sum) is mask XOR sum, and this amount is
						// subtracted from the character value.
						codes[index] = entry.fromValue(value - ((mask | sum) & (~mask | ~sum)));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_12:
				{
					int seed = SlotStore.next();
					short key = (short) (~21447 & seed | ~seed & 0x53c7);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int sum = key ^ index;
						while (value != 0) {
							int partial = sum ^ value;
							value = (sum & value) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue(sum);
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_13:
				{
					int seed = SeedGenerator2.next();
					short key = (short) ((seed | 0x1fb1) & (~seed | ~8113));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						codes[index] = entry.fromValue(entry.toValue(current) - ((key & index) + (key | index)));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_14:
				{
					int seed = SeededRandom.next();
					result = DigestHelper.decodeWithKeys("",
							(short) (~6397 & seed | ~seed & 0x18fd), (short) (SeededRandom.next() ^ 0x7d6b));
					break;
				}
			case MSG_15:
				{
					int seed = Seeds.next();
					int seed2 = Seeds.next();
					result = StringDecoder4.decodeWithKeys("",
							(short) ((seed | 0xffff8746) & (~seed | ~-30906)),
							(short) ((seed2 | 0xffffd67e) & (~seed2 | ~-10626)));
					break;
				}
			case MSG_16:
				{
					short key = (short) (PcgRandom.next() ^ 0xffff8a5f);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						// Three times key plus index, added through the carry loop, is subtracted
						// from each character.
						int sum = key + key + key;
						int addend = index;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue(value - sum);
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_17:
				result = RuntimeChecks.decryptString("", (short) (SeededRandom.next() ^ 0x574e));
				break;
			case MSG_18:
				{
					int seed = PcgRandom.next();
					int seed2 = PcgRandom.next();
					result = CharDecoder.decodeString("",
							(short) (~-5663 & seed | ~seed & ~0x161e),
							(short) ((seed2 | 0xffffb0b2) & (~seed2 | ~-20302)));
					break;
				}
			case MSG_19:
				{
					int seed = PcgRandom.next();
					int seed2 = PcgRandom.next();
					result = DigestHelper.decodeWithKeys2("",
							(short) (~-31113 & seed | ~seed & ~0x7988), (short) (~-4782 & seed2 | ~seed2 & ~0x12ad));
					break;
				}
			case MSG_20:
				{
					short key = (short) (SeededRandom.next() ^ 0x1f9b);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int tripled = key + key + key;
						int offset = (tripled & index) + (tripled | index);
						codes[index] = entry.fromValue((offset & value) + (offset | value));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_21:
				{
					int seed = SeedSource.next();
					short key = (short) ((seed | 0xffffa849) & (~seed | ~-22455));
					int seed2 = SeedSource.next();
					short key2 = (short) (~-90 & seed2 | ~seed2 & ~0x59);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						// The table key XOR (index * key2 + key) is subtracted from each
						// character.
						int offset = index * key2 + key;
						codes[index] = entry.fromValue(value - ((mask | offset) & (~mask | ~offset)));
						index++;
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_22:
				{
					int seed = SeededRandom.next();
					result = CryptoUtil.decodeString("",
							(short) (~4906 & seed | ~seed & 0x132a));
					break;
				}
			case MSG_23:
				result = StringDecoder.decodeWithKeys("", (short) (RandomSource2.next() ^ 0xffff8e23),
						(short) (RandomSource2.next() ^ 0xfffff9e0));
				break;
			case MSG_24:
				{
					int seed = Seeds.next();
					short key = (short) (~-32694 & seed | ~seed & ~0x7fb5);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int sum = key + key;
						int addend = index;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue((sum & value) + (sum | value));
						index++;
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_25:
				{
					int seed = SeedGenerator2.next();
					short key = (short) ((seed | 0x4e3c) & (~seed | ~20028));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						codes[index] = entry.fromValue(entry.toValue(current) - (key ^ index));
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_26:
				{
					int seed = SeedSource.next();
					result = StringCrypt.decode("",
							(short) ((seed | 0xffffb6ab) & (~seed | ~-18773)));
					break;
				}
			case MSG_27:
				{
					int seed = SeedGenerator.next();
					short key = (short) ((seed | 0xffff8fb2) & (~seed | ~-28750));
					int seed2 = SeedGenerator.next();
					short key2 = (short) (~-3445 & seed2 | ~seed2 & ~0xd74);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int doubled = (key & key) + (key | key);
						int step = index * key2;
						// + binds tighter than ^, so this adds mask XOR (2 * key + index * key2)
						// to the character value.
						codes[index] = entry.fromValue((mask ^ (doubled & step) + (doubled | step)) + value);
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_28:
				{
					int seed = SeededRandom.next();
					short key = (short) ((seed | 0x5208) & (~seed | ~21000));
					int seed2 = SeededRandom.next();
					short key2 = (short) ((seed2 | 0x70a0) & (~seed2 | ~28832));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int offset = key + index;
						codes[index] = entry.fromValue((offset & value) + (offset | value) - key2);
						index++;
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_29:
				{
					int seed = Seeds.next();
					short key = (short) ((seed | 0xffffcfcf) & (~seed | ~-12337));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int offset = key + index;
						// (~offset & mask | ~mask & offset) is offset XOR mask.
						codes[index] = entry.fromValue(value - (~offset & mask | ~mask & offset));
						index++;
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_30:
				result = UiUtils.decode("",
						(short) (PcgRandom.next() ^ 0xffffb5d5));
				break;
			case MSG_31:
				{
					int seed = SeededRandom.next();
					short key = (short) (~11306 & seed | ~seed & 0x2c2a);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						codes[index] = entry.fromValue(entry.toValue(current) - (key + index));
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_32:
				{
					int seed = Seeds.next();
					short key = (short) ((seed | 0xffffc365) & (~seed | ~-15515));
					int seed2 = Seeds.next();
					short key2 = (short) ((seed2 | 0xffffa0bc) & (~seed2 | ~-24388));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current) - (key + index);
						codes[index] = entry.fromValue((value & key2) + (value | key2));
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_33:
				{
					int seed = SeedGenerator.next();
					short key = (short) ((seed | 0xffffc27c) & (~seed | ~-15748));
					int seed2 = SeedGenerator.next();
					short key2 = (short) (~-2672 & seed2 | ~seed2 & ~0xa6f);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						// * binds tighter than ^, so the shift is (index * key2) XOR key.
						codes[index] = entry.fromValue(entry.toValue(current) - (index * key2 ^ key));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_34:
				{
					int seed = PcgRandom.next();
					result = StringCrypt.decodeLegacy("",
							(short) (~-21368 & seed | ~seed & ~0x5377));
					break;
				}
			case MSG_35:
				{
					int seed = RandomSource2.next();
					result = RuntimeChecks.decryptString("", (short) (~-15313 & seed | ~seed & ~0x3bd0));
					break;
				}
			case MSG_36:
				{
					int seed = SeedSource.next();
					short key = (short) ((seed | 0xffffb784) & (~seed | ~-18556));
					int seed2 = SeedSource.next();
					short key2 = (short) ((seed2 | 0xffffa91a) & (~seed2 | ~-22246));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						codes[index] = entry.fromValue(entry.toValue(current) - ((key & index) + (key | index)) - key2);
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_37:
				{
					short key = (short) (RandomSource2.next() ^ 0xffffd6cb);
					int seed = RandomSource2.next();
					result = DigestHelper.decodeWithKeys2("",
							key, (short) (~-29194 & seed | ~seed & ~0x7209));
					break;
				}
			case MSG_38:
				{
					short key = (short) (SeededRandom.next() ^ 0x575e);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int sum = key;
						int addend = key;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						// The carry loop leaves sum at key + key, so the character gains three
						// times key plus index.
						codes[index] = entry.fromValue(sum + key + index + value);
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_39:
				{
					int seed = RandomSource2.next();
					short key = (short) ((seed | 0xfffffaf2) & (~seed | ~-1294));
					short key2 = (short) (RandomSource2.next() ^ 0xffffed2a);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int step = index * key2;
						int offset = (step & key) + (step | key);
						codes[index] = entry.fromValue(value - ((mask | offset) & (~mask | ~offset)));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_40:
				{
					int seed = PcgRandom.next();
					short key = (short) (~-24585 & seed | ~seed & ~0x6008);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int sum = key;
						int addend = key;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						int offset = (sum & index) + (sum | index);
						// sum is 2 * key, and the table key XOR (2 * key + index) is added to the
						// character.
						codes[index] = entry.fromValue(((mask | offset) & (~mask | ~offset)) + value);
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_41:
				{
					int seed = RandomSource2.next();
					result = StringDecoder.decodeWithKeys("",
							(short) ((seed | 0xfffffbe4) & (~seed | ~-1052)),
							(short) (RandomSource2.next() ^ 0xffffd68c));
					break;
				}
			case MSG_42:
				{
					int seed = SeededRandom.next();
					result = RuntimeChecks.decodeString("",
							(short) (~20810 & seed | ~seed & 0x514a));
					break;
				}
			case MSG_43:
				{
					int seed = SlotStore.next();
					result = CacheUtils.decodeString("", (short) ((seed | 0x228d) & (~seed | ~8845)));
					break;
				}
			case MSG_44:
				{
					int seed = SlotStore.next();
					short key = (short) ((seed | 0x1a5a) & (~seed | ~6746));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int sum = (key & key) + (key | key);
						int addend = index;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue(value - sum);
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_45:
				{
					short key = (short) (SeededRandom.next() ^ 0x7b50);
					int seed = SeededRandom.next();
					result = RuntimeChecks.decodeWithOffset("",
							key, (short) ((seed | 0x190c) & (~seed | ~6412)));
					break;
				}
			case MSG_46:
				{
					short key = (short) (Seeds.next() ^ 0xffffab12);
					int seed = Seeds.next();
					result = CryptoUtil.decodeWithOffset("", key,
							(short) ((seed | 0xffff8876) & (~seed | ~-30602)));
					break;
				}
			case MSG_47:
				{
					int seed = SeedGenerator2.next();
					short key = (short) (~18979 & seed | ~seed & 0x4a23);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						short mask = StringCrypt.keys[index % StringCrypt.keys.length];
						int sum = key;
						int addend = index;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						codes[index] = entry.fromValue(value - (mask ^ sum));
						int carry = 1;
						while (carry != 0) {
							int partial = index ^ carry;
							carry = (index & carry) << 1;
							index = partial;
						}
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_48:
				{
					short key = (short) (Seeds.next() ^ 0xffffe544);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						int value = entry.toValue(current);
						int offset = key ^ index;
						codes[index] = entry.fromValue((offset & value) + (offset | value));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			case MSG_49:
				{
					int seed = SeedGenerator.next();
					result = StringCrypt.decrypt("",
							(short) ((seed | 0xffffff70) & (~seed | ~-144)));
					break;
				}
			case MSG_50:
				{
					int seed = SlotStore.next();
					result = DigestHelper.decodeWithKeys("",
							(short) ((seed | 0x1d2b) & (~seed | ~7467)), (short) (SlotStore.next() ^ 0xee2));
					break;
				}
			case MSG_51:
				{
					short key = (short) (SlotStore.next() ^ 0x4b26);
					int seed = SlotStore.next();
					short key2 = (short) ((seed | 0x3482) & (~seed | ~13442));
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int index = 0;
					while (cursor.hasNext()) {
						int current = cursor.nextChar();
						CharEntry entry = CharEntry.of(current);
						codes[index] = entry.fromValue(entry.toValue(current) - (index * key2 ^ key));
						index = (index & 1) + (index | 1);
					}
					result = new String(codes, 0, index);
					break;
				}
			// Codes without a branch above, including values 100 and more, fall to this decoder.
			default:
				{
					int seed = SlotStore.next();
					result = StringCrypt.decodeLegacy("", (short) (~11016 & seed | ~seed & 0x2b08));
					break;
				}
			}
			// Ends case 19. Without it, control would fall into case 20 and replace result with a
			// counter value.
			break;
		case 20:
			{
				int value;
				// Reading and advancing happen as one step under the lock, so no two callers get
				// the same value. (value & 1) + (1 | value) is value + 1: with counter at 100 the
				// caller gets 100 and counter becomes 101, and at Integer.MAX_VALUE it wraps to
				// Integer.MIN_VALUE.
				synchronized (counterLock) {
					value = counter;
					counter = (value & 1) + (1 | value);
				}
				result = value;
				break;
			}
		// Unmatched remainders return null. Callers that unbox the result turn that into a
		// NullPointerException.
		default:
			return null;
		}
		return result;
	}
	

	
	/**
	 * Instance counterpart of dispatchStatic, using the same modulus. Cases 1 and 6 return a
	 * Boolean, and every other case returns null.
	 */
	private Object dispatch(int selector,
			Object... args) {

		int caseIndex = selector % (0x866613cd ^ SlotStore.next());

		switch (caseIndex) {
		/* start dispatch cases */
		case 1 :
			// Returns true at the first matching what in queue, then in delayedQueue, and false if
			// neither list has one.
			int message = (Integer) args[0];
			synchronized(queueLock) {
	    		for(Message msg : queue) {
	    			if(message == msg.what) {
	    				return true;
	    			}
	    		}

	    		for(Message msg : delayedQueue) {
	    			if(message == msg.what) {
	    				return true;
	    			}
	    		}
	    	}
			return false;
		case 2 :
		    	
			// Stores a copy made by Message.obtain(msg) rather than the original, and only for
			// codes below MSG_100 while fewer than ten copies are held.
			Message msg =(Message)args[0];
			synchronized(pendingLock) {
				decodeString(msg.what);
	    		if(delayedQueue.size() < 10 && msg.what < MSG_100) {
	    			delayedQueue.add(Message.obtain(msg));
	    		}
	    	}
	    	break;
		case 3 :
		    
			// Releases what a message carries according to its code and then recycles it; a null
			// message is ignored.
			Message msg1 =(Message)args[0];
			if(msg1 != null) {
				switch(msg1.what) {
				case MSG_2:
					// The objects built from the message are cancelled and cleared before the
					// Message itself is recycled below.
					EnrollSecurityCodeChallenge challange = new EnrollSecurityCodeChallenge(msg1);
					challange.cancel(true);
					challange.clear();
		    		break;
				
				case MSG_5:
				case MSG_6 :
					OrderChallenge oc = new OrderChallenge(msg1);
					oc.cancelNative();
					oc.releaseNative();
		    		break;
				
				case MSG_11 :
					new NativeMessage(msg1).process();
		    		break;
				
				case MSG_23 :
			    	// Other MSG_23 messages, whose obj is not a DialogHost, fall through to
			    	// recycle.
			    	if(msg1.obj instanceof DialogHost) {
			    		// dialog messages are handed on and not recycled here
			    		handleDialog(msg1);
			    		return null;
			    	}
			    	break;
			    case MSG_33:
			    	new NativeMessageHolder2(msg1).reset();
			    	break;
			    
				case MSG_46 :
				case MSG_53 :
					// For these codes obj must be a Step, or the cast throws; a null obj throws
					// when reset is called.
					Step s  = (Step)msg1.obj;
					s.reset();
					s.release();
					break;
				}
				// Reached by every code except a MSG_23 carrying a DialogHost. The Message must
				// not be touched after recycling.
				msg1.recycle();
			}
			break;
		case 4 :
		    // Releases each queued message, empties the list, and wakes one thread waiting on
		    // queueLock so it sees the empty queue.
		    synchronized(queueLock) {
	    		for(Message msg2 : queue) {
	    			discardMessage(msg2);
	    		}
	    		queue.clear();
	    		queueLock.notify();
	    	}
	    	break;
		case 5 :
		    // Same as case 4 for the delayed copies, under pendingLock and with no notify.
		    synchronized(pendingLock) {
	    		for(Message msg2 : delayedQueue) {
	    			discardMessage(msg2);
	    		}
	    		delayedQueue.clear();
	    	}
	    	break;
		case 6 :
		    BankIDActivity activity = (BankIDActivity) args[0];
	    	// activity.hashCode() runs only when a hash is stored, so an unbound queue returns
	    	// false even for a null activity.
	    	return activityHash != null && activityHash.intValue() == activity.hashCode();
		case 7 :
			Message msg3 = (Message)args[0];
			synchronized(queueLock) {
				// Adds the original message, not a copy. When ten are already queued, the call
				// returns without adding it.
				decodeString(msg3.what);
	    		if(queue.size() < 10) {
	    			queue.add(msg3);
	    			// Wakes one thread waiting on queueLock now that a message is available.
	    			queueLock.notify();
	    		}
	    	}
	    	break;
		case 8 :
			Message aMessage = (Message)args[0];
	    	// Wraps the message in a ContextTask with this queue and the value 19, which runs on
	    	// the executor's thread rather than the caller's.
	    	executor.execute(new ContextTask(this,aMessage,19));
	    	break;
		case 9 :
		    BankIDActivity a = (BankIDActivity) args[0];
	    	Handler hh = (Handler) args[1];
			
			synchronized (queueLock) {
	    		
				// Any change of handler reference, including to or from null, moves the delayed
				// copies to the head of the main queue in their stored order, ahead of newer
				// messages.
				if(hh != this.handler) {
					synchronized (pendingLock) {
						
						this.queue.addAll(0, this.delayedQueue);
						this.delayedQueue.clear();
					}
				}
				
				this.handler = hh;
				// Only the hash is kept, not the activity, so case 6 can match only by hashCode.
				this.activityHash = a != null ? Integer.valueOf(a.hashCode()) : null;
				
				// Wakes a thread waiting on queueLock so it can use the new binding and any copies
				// just moved.
				queueLock.notify();
				
	    	}
	    	break;
		case 10 :
	    	// Unbinds through attach with nulls. If a handler was bound, the delayed copies move
	    	// to the main queue.
	    	attach(null,null);
	    	break;
		case 21 :
			// Forwards to post, which dispatches again with its own selector.
			post((Message)args[0]);
	    	break;
		/* end dispatch cases */
		default :
			return null;
		}
		
		return null;
	}
	
	/**
	 * dispatchStatic case 13 calls addDelayed on args[0] with args[1], giving static code a route
	 * to that private method.
	 */
	public static void addDelayedTo(UiMessageQueue queue, Message message) {
    	dispatchStatic(112944, queue, message);
    }
}
