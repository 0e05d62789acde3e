/*
 * Holds the current list and applies replacement lists to a ListUpdateListener. submitList handles
 * identical, null and first lists right away and hands every other pair of lists to a BatchTask on
 * the configured background executor. latchList stores a new list, applies its changes through a
 * ListApplier and then notifies listeners. list keeps the caller's own list, while readOnlyList
 * wraps it unmodifiably and is what getCurrentList and listeners see; the two are updated
 * together.
 */
package app.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class AsyncListDiffer<T> {
	public static final Executor defaultMainThreadExecutor = new DefaultExecutor();
	public final ExecutorConfig<T> config;
	public List<T> list;
	public final ListUpdateListener updateCallback;
	/**
	 * A copy-on-write list lets a listener add or remove listeners during notifyListeners without
	 * disturbing the iteration in progress.
	 */
	public final List<ListPairListener<T>> listeners = new CopyOnWriteArrayList();
	public List<T> readOnlyList = Collections.EMPTY_LIST;
	public Executor mainThreadExecutor;
	/**
	 * Incremented on every submitList call, including calls that change nothing; the background
	 * task receives the value current when it was scheduled.
	 */
	public int maxScheduledGeneration;

	public AsyncListDiffer(RecyclerAdapter adapter, DiffCallback<T> callback) {
		this(new AdapterUpdateCallback(adapter), new ConfigBuilder(callback).build());
	}

	public AsyncListDiffer(ListUpdateListener listUpdateCallback, ExecutorConfig<T> config) {
		this.updateCallback = listUpdateCallback;
		this.config = config;
		// A config without its own main-thread executor shares the single static default executor.
		if (config.getMainThreadExecutor() != null) {
			this.mainThreadExecutor = config.getMainThreadExecutor();
		} else {
			this.mainThreadExecutor = defaultMainThreadExecutor;
		}
	}

	private void notifyListeners(final List<T> previousList, final Runnable commitCallback) {
		Iterator<ListPairListener<T>> it = this.listeners.iterator();
		while (it.hasNext())
			it.next().onListsChanged(previousList, this.readOnlyList);
		// The commit callback runs only after every listener has seen the new list.
		if (commitCallback != null) {
			commitCallback.run();
		}
	}

	public void latchList(List<T> newList, ListApplier applier, Runnable commitCallback) {
		// previousList is captured before readOnlyList is overwritten, so listeners receive both
		// the old and the new view.
		final List<T> previousList = this.readOnlyList;
		this.list = newList;
		List<T> asList = Collections.unmodifiableList(newList);
		this.readOnlyList = asList;
		// Changes reach the update callback before any listener is told about the new list.
		applier.applyTo(this.updateCallback);
		notifyListeners(previousList, commitCallback);
	}

	public void removeListener(ListPairListener<T> listener) {
		this.listeners.remove(listener);
	}

	public void submitList(List<T> list) {
		submitList(list, null);
	}

	public void addListener(ListPairListener<T> listener) {
		this.listeners.add(listener);
	}

	public List<T> getCurrentList() {
		return this.readOnlyList;
	}

	public void submitList(final List<T> newList, final Runnable commitCallback) {
		final int i = this.maxScheduledGeneration + 1;
		this.maxScheduledGeneration = i;
		final List<T> list = this.list;
		// Submitting the list already held, compared by identity rather than equals, changes
		// nothing but still runs the commit callback.
		if (newList == list) {
			if (commitCallback != null) {
				commitCallback.run();
				return;
			}
			return;
		}
		final List<T> previousList = this.readOnlyList;
		if (newList == null) {
			// list cannot be null here, because both-null was caught by the identity check above;
			// every old item is reported removed starting at position 0.
			final int size = list.size();
			this.list = null;
			this.readOnlyList = Collections.EMPTY_LIST;
			this.updateCallback.onRemoved(0, size);
			notifyListeners(previousList, commitCallback);
			return;
		}
		// A first list after none is reported as a single insertion of all its items, with no
		// diff.
		if (list == null) {
			this.list = newList;
			this.readOnlyList = Collections.unmodifiableList(newList);
			this.updateCallback.onInserted(0, newList.size());
			notifyListeners(previousList, commitCallback);
			return;
		}
		// Both lists are non-null and different, so the old list, new list, this generation and
		// the callback are passed to a task on the background executor.
		this.config.getBackgroundExecutor().execute(new BatchTask(this, list, newList, i, commitCallback));
	}
}
