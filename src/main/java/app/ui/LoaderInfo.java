/*
 * Wraps one Loader as LiveData so that a lifecycle-aware observer receives its results. The
 * constructor registers this object as the loader's listener, onLoadFinished feeds each result
 * into the LiveData value, and gaining or losing active observers starts or stops the loader.
 * setCallback attaches a LoaderObserver tied to a LifecycleOwner and records both in owner and
 * observer; removeObserver clears them again, and reobserve and cancel depend on that pair.
 * pendingLoader is reset once a value is delivered, and cancel tears the loader down and returns
 * the loader that is left. toString and dump produce diagnostic text about the id, loader,
 * observer and current value.
 */
package app.ui;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LoaderInfo<D> extends MutableLiveData<D> implements LoadCallback<D> {
   public final Bundle args;
   /**
    * Set by setCallback and cleared to null by removeObserver; reobserve acts only while both this
    * and observer are non-null.
    */
   public LifecycleOwner owner;
   public final Loader<D> loader;
   public LoaderObserver<D> observer;
   /**
    * setValue resets and drops this after the next delivered value; cancel returns it when the
    * loader itself is reset.
    */
   public Loader<D> pendingLoader;
   public final int loaderId;

   public LoaderInfo(int id, Bundle args, Loader<D> loader, Loader<D> pendingLoader) {
      this.loaderId = id;
      this.args = args;
      this.loader = loader;
      this.pendingLoader = pendingLoader;
      // Registering here means onLoadFinished receives results under this id from construction on;
      // cancel undoes it with unregisterListener.
      loader.registerListener(id, this);
   }

   @Override
   public void onActive() {
      // The debug branch builds the description and discards the result.
      if (LoaderDebug.DEBUG) {
         this.toString();
      }

      // LiveData calls this when the active observer count rises from zero, so loading runs only
      // while some observer is active; onInactive stops it when the count falls back to zero.
      this.loader.startLoading();
   }

   @Override
   public void onInactive() {
      if (LoaderDebug.DEBUG) {
         this.toString();
      }

      this.loader.stopLoading();
   }

   @Override
   public void removeObserver(ValueSink2<? super D> sink) {
      // Clears owner and observer after any removal, even of an observer other than the recorded
      // one; reobserve calls super.removeObserver directly to keep them.
      super.removeObserver(sink);
      this.owner = null;
      this.observer = null;
   }

   @Override
   public void setValue(D value) {
      super.setValue(value);
      // Once observers have the new value the pending loader is reset and forgotten; later values
      // skip this step because the field is then null.
      Loader<D> previous = this.pendingLoader;
      if (previous != null) {
         previous.reset();
         this.pendingLoader = null;
      }
   }

   @Override
   public String toString() {
      // Joins a label, the identity hash in hex, another label, the loader id, a third label, the
      // loader's description from DumpUtils and a closing piece.
      StringBuilder builder = new StringBuilder(64);
      short key = (short)(SeedGenerator2.nextShort() ^ 0x7a1b);
      short offset = (short)(SeedGenerator2.nextShort() ^ 0x5f97);
      // Sized by the source's char count, which is at least its code-point count, so it cannot
      // overflow; only the first count slots form the label, each code point shifted by key,
      // offset and its position.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         codePoints[count] = entry.toCodePoint(key + count + entry.rawCodePoint(codePoint) + offset);
         ++count;
      }

      builder.append(new String(codePoints, 0, count));
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(CacheUtils.decodeString("", (short)(SeedGenerator2.nextShort() ^ 0x5f34)));
      builder.append(this.loaderId);
      short secondKey = (short)(SlotStore.nextShort() ^ 0x1aa5);
      short secondStep = (short)(SlotStore.nextShort() ^ 0x1350);
      int[] secondCodePoints = new int["".length()];
      StringCursor secondCursor = new StringCursor("");
      int secondCount = 0;

      while(secondCursor.hasNext()) {
         int codePoint = secondCursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         // Java precedence makes this subtract the table entry XORed with (position * secondStep +
         // secondKey), since * and + bind tighter than ^.
         secondCodePoints[secondCount] = entry.toCodePoint(entry.rawCodePoint(codePoint)
               - (KeyTable.keys[secondCount % KeyTable.keys.length] ^ secondCount * secondStep + secondKey));
         ++secondCount;
      }

      builder.append(new String(secondCodePoints, 0, secondCount));
      DumpUtils.dump(this.loader, builder);
      return builder.append(RuntimeChecks.decodeString("\n\t", (short)(SeedSource.nextShort() ^ 0xffffede1))).toString();
   }

   public void reobserve() {
      // Removes through super so the overridden removeObserver does not null owner and observer,
      // then observes again with the same pair; does nothing unless both are set.
      LifecycleOwner currentOwner = this.owner;
      LoaderObserver<D> currentObserver = this.observer;
      if (currentOwner != null && currentObserver != null) {
         super.removeObserver(currentObserver);
         this.observe(currentOwner, currentObserver);
      }
   }

   public Loader<D> getLoader() {
      return this.loader;
   }

   @Override
   public void onLoadFinished(Loader<D> source, D data) {
      if (LoaderDebug.DEBUG) {
         this.toString();
      }

      // setValue must run on the main thread, so results from other threads go through postValue,
      // which hands the value to the main thread later and may merge rapid updates into the last
      // one.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         this.setValue(data);
      } else {
         this.postValue(data);
      }
   }

   public Loader<D> cancel(boolean reset) {
      if (LoaderDebug.DEBUG) {
         this.toString();
      }

      // Stops and abandons the load before detaching the observer, so no late result reaches an
      // observer being removed.
      this.loader.cancelLoad();
      this.loader.abandon();
      LoaderObserver<D> currentObserver = this.observer;
      if (currentObserver != null) {
         // This overridden call also nulls owner and observer, which is why the observer was read
         // into a local first.
         this.removeObserver(currentObserver);
         if (reset) {
            currentObserver.clear();
         }
      }

      this.loader.unregisterListener(this);
      // Parsed as (observer present and not stale) or reset. With reset false and a stale observer
      // nothing is reset and the loader itself is returned; with reset true the loader is always
      // reset and pendingLoader, possibly null, is returned.
      if (currentObserver != null && !currentObserver.isStale() || reset) {
         this.loader.reset();
         return this.pendingLoader;
      } else {
         return this.loader;
      }
   }

   public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] dumpArgs) {
      // Prints labelled lines for id and args, the loader and its own dump, the observer if any,
      // the formatted current value and whether observers are active.
      writer.print(prefix);
      short idKey = (short)(PcgRandom.nextShort() ^ 0xffffe7a7);
      int[] idCodePoints = new int["".length()];
      StringCursor idCursor = new StringCursor("");
      int idCount = 0;

      while(idCursor.hasNext()) {
         int codePoint = idCursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         idCodePoints[idCount] = entry.toCodePoint((idKey ^ idCount) + entry.rawCodePoint(codePoint));
         ++idCount;
      }

      writer.print(new String(idCodePoints, 0, idCount));
      writer.print(this.loaderId);
      writer.print(CryptoUtils.decode("", (short)(SeededRandom.nextShort() ^ 0xffff9028)));
      writer.println(this.args);
      writer.print(prefix);
      writer.print(CacheUtils.decodeWithOffset("", (short)(SeedGenerator2.nextShort() ^ 0x735c),
            (short)(SeedGenerator2.nextShort() ^ 0x4ef5)));
      writer.println(this.loader);
      Loader<D> dumpedLoader = this.loader;
      short suffixKey = (short)(SeedSource.nextShort() ^ 0xffffbfa5);
      short suffixStep = (short)(SeedSource.nextShort() ^ 0xfffffbe1);
      int[] suffixCodePoints = new int["".length()];
      StringCursor suffixCursor = new StringCursor("");
      int suffixCount = 0;

      while(suffixCursor.hasNext()) {
         int codePoint = suffixCursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         int raw = entry.rawCodePoint(codePoint);
         // By the same precedence the table entry is XORed with (2 * suffixKey + position *
         // suffixStep) before raw is added.
         suffixCodePoints[suffixCount] = entry.toCodePoint(
               (KeyTable.keys[suffixCount % KeyTable.keys.length] ^ suffixKey + suffixKey + suffixCount * suffixStep)
               + raw);
         ++suffixCount;
      }

      String suffix = new String(suffixCodePoints, 0, suffixCount);
      // The suffix is built once and reused below as the extra indent for the observer's dump, so
      // both nested dumps share one prefix.
      dumpedLoader.dump(StringHelper.concatTwo(prefix, suffix), descriptor, writer, dumpArgs);
      if (this.observer != null) {
         writer.print(prefix);
         short observerKey = (short)(SlotStore.nextShort() ^ 0x221e);
         int[] observerCodePoints = new int["".length()];
         StringCursor observerCursor = new StringCursor("");
         int observerCount = 0;

         while(observerCursor.hasNext()) {
            int codePoint = observerCursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            observerCodePoints[observerCount] = entry.toCodePoint(entry.rawCodePoint(codePoint)
                  - (observerKey + observerKey + observerCount));
            ++observerCount;
         }

         writer.print(new String(observerCodePoints, 0, observerCount));
         writer.println(this.observer);
         this.observer.dump(StringHelper.concatTwo(prefix, suffix), writer);
      }

      writer.print(prefix);
      short valueKey = (short)(SeedGenerator2.nextShort() ^ 0x287f);
      int[] valueCodePoints = new int["".length()];
      StringCursor valueCursor = new StringCursor("");
      int valueCount = 0;

      while(valueCursor.hasNext()) {
         int codePoint = valueCursor.nextCodePoint();
         CharEntry entry = CharEntry.lookup(codePoint);
         valueCodePoints[valueCount] = entry.toCodePoint(entry.rawCodePoint(codePoint) - (valueKey ^ valueCount));
         ++valueCount;
      }

      writer.print(new String(valueCodePoints, 0, valueCount));
      // The loader formats the value, so how a D is shown stays with the loader type.
      writer.println(this.getLoader().format(this.getValue()));
      writer.print(prefix);
      writer.print(ZipEntryVerifier.decodeLabel("", (short)(PcgRandom.nextShort() ^ 0xffffa5d8)));
      writer.println(this.hasActiveObservers());
   }

   public Loader<D> setCallback(LifecycleOwner newOwner, LoaderCallbacks<D> callbacks) {
      // Observes with the new observer before removing the old one; that removal clears owner and
      // observer, so they are assigned afterwards or the new pair would be wiped.
      LoaderObserver newObserver = new LoaderObserver<>(this.loader, callbacks);
      this.observe(newOwner, newObserver);
      LoaderObserver<D> previousObserver = this.observer;
      if (previousObserver != null) {
         this.removeObserver(previousObserver);
      }

      this.owner = newOwner;
      this.observer = newObserver;
      return this.loader;
   }

   public boolean isCallbackWaiting() {
      // With no active observers this is false even if observer is set; otherwise it needs an
      // observer that is present and not stale.
      if (!this.hasActiveObservers()) {
         return false;
      } else {
         LoaderObserver<D> currentObserver = this.observer;
         return currentObserver != null && !currentObserver.isStale();
      }
   }
}
