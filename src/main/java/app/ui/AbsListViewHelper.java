/*
 * Resolves three non-public list methods by reflection once, when the class loads, so callers can
 * later invoke them in order to move a list to a position. The static initializer builds each
 * method name at runtime, looks it up on AbsListView or AdapterView, and marks it accessible.
 * available becomes true only when all three lookups succeed, and scrollToPosition assumes that.
 */
package app.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AbsListViewHelper {

	public static Method scrollMethod;
	public static Method selectMethod;
	public static Method setSelectionMethod;
	public static boolean available = false;

	static {
		// Both values mix a fixed constant with the current slot, so the name that is built
		// depends on SlotStore's state when the class loads.
		short shift = (short) (SlotStore.currentSlot() ^ 0x5bd);
		short offset = (short) (SlotStore.currentSlot() ^ 0x1978);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Each output code point is the input's mapped value minus the shift, the index and
			// the offset, so a character that repeats gives different output at each position.
			codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (shift + count) - offset);
			count++;
		}
		String scrollMethodName = new String(codes, 0, count);
		try {
			scrollMethod = AbsListView.class.getDeclaredMethod(scrollMethodName, int.class, View.class, boolean.class, float.class, float.class);
			scrollMethod.setAccessible(true);

			short selectShift = (short) (SlotStore.currentSlot() ^ 0x1f61);
			int[] selectCodes = new int["".length()];
			CodePointReader selectReader = new CodePointReader("");
			int selectCount = 0;
			while (selectReader.hasNext()) {
				int codePoint = selectReader.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				// Unlike the first name, this one adds the shift and the index instead of
				// subtracting them.
				selectCodes[selectCount] = mapper.fromValue(selectShift + selectCount + mapper.toValue(codePoint));
				selectCount++;
			}
			String selectMethodName = new String(selectCodes, 0, selectCount);
			selectMethod = AdapterView.class.getDeclaredMethod(selectMethodName, int.class);
			selectMethod.setAccessible(true);

			String setSelectionMethodName = StringCrypt.decodeLegacy("", (short) (SlotStore.currentSlot() ^ 0x45f7));
			setSelectionMethod = AdapterView.class.getDeclaredMethod(setSelectionMethodName, int.class);
			setSelectionMethod.setAccessible(true);

			available = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public static void scrollToPosition(SelectionHandler3 lv, int position, View child) {
		try {
			// The calls run in this order with the same position, and the false and -1 values fill
			// the first method's remaining parameters. Each exception is printed and swallowed, so
			// a failure skips the later calls.
			scrollMethod.invoke(lv, position, child, false, -1, -1);
			selectMethod.invoke(lv, position);
			setSelectionMethod.invoke(lv, position);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public static boolean isAvailable() {
		return available;
	}
}
