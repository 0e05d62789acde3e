/*
 * Binds the result layout: a ScrollView root holding a button and three text views. The static
 * bind and inflate methods and the instance getters all pass integer selectors into dispatch or
 * dispatchMember. Those reduce the selector modulo a value mixed from SlotStore.next() and branch
 * on the remainder, returning null when no case matches. Binding looks up each child by id and
 * throws NullPointerException naming the first one missing.
 */
package app.ui;

import app.pelrevex.CharCodec;
import com.weltatro.bus.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ResultViewBinding implements ViewBinding {
	public final Button resultButton;
	public final ScrollView root;
	public final TextView resultTitle;
	public final TextView resultSubtitle;
	public final TextView resultFooter;

	public ResultViewBinding(ScrollView scrollView, Button button, TextView textView, TextView textView2, TextView textView3) {
		this.root = scrollView;
		this.resultButton = button;
		this.resultTitle = textView;
		this.resultSubtitle = textView2;
		this.resultFooter = textView3;
	}

	private Object dispatchMember(int i, Object... objArr) {
		ScrollView view;
		// Which case a selector reaches depends on what SlotStore.next() returns at call time.
		switch (i % (0x866613cd ^ SlotStore.next())) {
			case 1:
				view = this.root;
				break;
			case 5160:
				// This case calls getScrollRoot, which re-enters this method with another
				// selector.
				view = getScrollRoot();
				break;
			default:
				return null;
		}
		return view;
	}

	public static ResultViewBinding bind(View view) {
		return (ResultViewBinding) dispatch(212579, view);
	}

	public static Object dispatch(int i, Object... objArr) {
		ResultViewBinding resultViewBinding;
		switch (i % (0x866613cd ^ SlotStore.next())) {
			case 3: {
				View view = (View) objArr[0];
				// id is reassigned before each lookup, so when a lookup fails it still holds the
				// id of the missing view for the error message.
				int id = R.id.resultButton;
				Button button = (Button) ViewFinder.findView(view, id);
				if (button != null) {
					id = R.id.resultTitle;
					TextView textView = (TextView) ViewFinder.findView(view, id);
					if (textView != null) {
						id = R.id.resultSubtitle;
						TextView textView2 = (TextView) ViewFinder.findView(view, id);
						if (textView2 != null) {
							id = R.id.resultFooter;
							TextView textView3 = (TextView) ViewFinder.findView(view, id);
							if (textView3 != null) {
								// The root is cast to ScrollView, so binding a layout with any
								// other root type throws ClassCastException.
								resultViewBinding = new ResultViewBinding((ScrollView) view, button, textView, textView2, textView3);
								break;
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				// decode the message prefix for the missing view
				int seed = SeedValue.next();
				// Because ~-8574 equals 0x217d, this expression equals ~(seed ^ 0x217d); the
				// offset on the next lines follows the same pattern.
				short key = (short) (~-8574 & seed | ~seed & ~0x217d);
				int seed2 = SeedValue.next();
				short offset = (short) (~-8960 & seed2 | ~seed2 & ~0x22ff);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharCodec codec = CharCodec.of(ch);
					// (key & length) + (key | length) equals key + length, so position 2 subtracts
					// key + 2 before adding offset.
					codes[length] = codec.fromValue(codec.toValue(ch) - ((key & length) + (key | length)) + offset);
					// (a & 1) + (a | 1) equals a + 1; for example, 2 gives 0 + 3 = 3.
					length = (length & 1) + (length | 1);
				}
				String message = new String(codes, 0, length).concat(resourceName);
				throw new NullPointerException(message);
			}
			case 4:
				// With no parent and no attach, the inflated view is bound on its own.
				resultViewBinding = inflate((LayoutInflater) objArr[0], null, false);
				break;
			case 5: {
				LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
				ViewGroup viewGroup = (ViewGroup) objArr[1];
				boolean booleanValue = (Boolean) objArr[2];
				// Inflating with attachToRoot false and adding the view afterward makes bind
				// always receive the inflated view itself, not the parent.
				View inflate = layoutInflater.inflate(R.layout.result, viewGroup, false);
				if (booleanValue) {
					viewGroup.addView(inflate);
				}
				resultViewBinding = bind(inflate);
				break;
			}
			default:
				return null;
		}
		return resultViewBinding;
	}

	public static ResultViewBinding inflate(LayoutInflater layoutInflater) {
		return (ResultViewBinding) dispatch(139507, layoutInflater);
	}

	public static ResultViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		return (ResultViewBinding) dispatch(132865, layoutInflater, viewGroup, Boolean.valueOf(z));
	}

	public ScrollView getScrollRoot() {
		return (ScrollView) dispatchMember(458368);
	}

	@Override
	public View getRoot() {
		// Like getScrollRoot, this returns null when the selector's remainder matches no case.
		return (View) dispatchMember(503385);
	}

	/**
	 * Exposes the member dispatch so callers can pass any selector and arguments, which
	 * dispatchMember ignores.
	 */
	public Object invoke(int i, Object... objArr) {
		return dispatchMember(i, objArr);
	}
}
