/*
 * Base class of pager hooks bound to one ViewPager2. Most hooks are empty or return false.
 * getLabel, isPageValid, performAction and getDescription throw IllegalStateException, so a
 * subclass must override those four before anything calls them. The pager reference is fixed at
 * construction and visible to subclasses.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerCallback {
   public final ViewPager2 pager;

   public PagerCallback(ViewPager2 pager) {
      this.pager = pager;
   }

   /**
    * Returns false by default, like onCanScroll, onPerform and onPerformAction; subclasses
    * override these to report support.
    */
   public boolean onIsEnabled() {
      return false;
   }

   public String getLabel() {
      throw new IllegalStateException(
              StringCrypt.decodeMessage("", (short)(Seeds.value() ^ 0XFFFFB1E9))
      );
   }

   public void onAttach(CompositePageChangeListener listener, RecyclerView recyclerView) {
   }

   public void onUpdate() {
   }

   public void onDetach() {
   }

   public boolean isPageValid(int i) {
      throw new IllegalStateException(AppInitializer.decodeRange("", (short)(SeedGenerator2.value()^0X4DDE), (short)(SeedGenerator2.value()^0X68DC)));
   }

   public void onScrolled() {
   }

   public void onChanged() {
   }

   public void onPageSelected() {
   }

   public boolean onPerform(int action, Bundle arguments) {
      return false;
   }

   public void onInitNodeInfo(AccessibilityNodeInfo info) {
   }

   public boolean performAction(int action, Bundle arguments) {
      short firstKey = (short)(SeedGenerator2.value()^0X5B20);
      short secondKey = (short)(SeedGenerator2.value()^0X2CA);
      // The message is built code point by code point from the two keys. The method never returns
      // normally.
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
         int ch = reader.next();
         CharCodec codec = CharCodec.of(ch);
         codes[index] = codec.fromValue(codec.toValue(ch) - (firstKey + index) + secondKey);
         index++;
      }
      throw new IllegalStateException(new String(codes, 0, index));
   }

   public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
   }

   public boolean onCanScroll() {
      return false;
   }

   public void onAdapterChanged(RecyclerAdapter<?> oldAdapter) {
   }

   public boolean onPerformAction(int action) {
      return false;
   }

   public CharSequence getDescription() {
      throw new IllegalStateException(
              StringCrypt.decodeText("", (short)(SlotStore.value()^0X3C8E))
      );
   }

   public void onNodeInfo(NodeInfoWrapper info) {
   }

   public void onAccessibilityEvent(AccessibilityEvent event) {
   }

   public void onAdapterAttached(RecyclerAdapter<?> adapter) {
   }

   /**
    * The helper argument is ignored; only the pager is kept.
    */
   public PagerCallback(ViewPager2 pager, CaptureServiceHelper helper) {
      this(pager);
   }
}
