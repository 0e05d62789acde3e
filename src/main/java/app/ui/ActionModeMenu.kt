/*
 * Builds and maintains a text-selection action-mode menu whose items follow a set of optional
 * callbacks: an item exists only while its callback is non-null. onCreateActionMode adds the
 * initial items. onPrepareActionMode reconciles the menu with callbacks that may have been
 * reassigned since. onActionItemClicked routes a tapped item to its callback by id and then
 * finishes the mode. The callback properties are the shared state that all three read.
 */
package app.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * The action callbacks are mutable, so the menu can change after creation; updateItems brings an
 * existing menu back in line with them.
 */
@Suppress("DEPRECATION")
internal class ActionModeMenu(
    val onDismiss: ValueProducer<Unit>? = null,
    var layout: FloatRange2 = FloatRange2.defaultLayout(),
    var onCutAction: ValueProducer<Unit>? = null,
    var onCopyAction: ValueProducer<Unit>? = null,
    var onPasteAction: ValueProducer<Unit>? = null,
    var onSelectAllAction: ValueProducer<Unit>? = null,
    var onAutofillAction: ValueProducer<Unit>? = null,
) {

    /**
     * Adds the item only when it is missing, so repeated prepare passes never duplicate it.
     * Removes the item once its callback has been cleared.
     */
    private fun updateItem(menu: Menu, action: MenuAction, callback: ValueProducer<Unit>?) {
        if (callback != null) {
            if (menu.findItem(action.id) == null) {
                addItem(menu, action)
            }
        } else if (menu.findItem(action.id) != null) {
            menu.removeItem(action.id)
        }
    }

    /**
     * With both arguments non-null, adds an item for each non-null callback and returns true. A
     * null mode or a null menu throws IllegalArgumentException, so this never returns false.
     */
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (menu != null) {
            if (mode != null) {
                if (onCutAction != null) addItem(menu, MenuAction.CUT)
                if (onCopyAction != null) addItem(menu, MenuAction.COPY)
                if (onPasteAction != null) addItem(menu, MenuAction.PASTE)
                if (onSelectAllAction != null) addItem(menu, MenuAction.SELECT_ALL)
                if (onAutofillAction != null) addItem(menu, MenuAction.AUTOFILL)
                return true
            }
            // Builds the error message from the encoded string.
            val key = (PcgRandom.next() xor 0x4b09).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharMapper.of(codePoint)
                codePoints[count] = mapper.fromIndex(key + key + key + count + mapper.toIndex(codePoint))
                count++
            }
            throw IllegalArgumentException(String(codePoints, 0, count))
        }
        // Builds the error message from the encoded string.
        val key = (SeedSource.next() xor 0xffff8c05.toInt()).toShort()
        val step = (SeedSource.next() xor 0xffff99fd.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.of(codePoint)
            codePoints[count] = mapper.fromIndex((count * step xor key.toInt()) + mapper.toIndex(codePoint))
            count++
        }
        throw IllegalArgumentException(String(codePoints, 0, count))
    }

    /**
     * Returns false only when mode or menu is null. Otherwise it re-syncs the items and reports
     * the menu as updated.
     */
    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode != null && menu != null) {
            updateItems(menu)
            return true
        }
        return false
    }

    /**
     * A known id counts as handled even if its callback has since become null: the invoke is
     * skipped but the mode still finishes. Unknown ids return false and leave the mode open.
     */
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        when (item.itemId) {
            MenuAction.CUT.id -> onCutAction?.invoke()
            MenuAction.COPY.id -> onCopyAction?.invoke()
            MenuAction.PASTE.id -> onPasteAction?.invoke()
            MenuAction.SELECT_ALL.id -> onSelectAllAction?.invoke()
            MenuAction.AUTOFILL.id -> onAutofillAction?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    fun dismiss() {
        onDismiss?.invoke()
    }

    /**
     * Items go in group 0 with the order from MenuAction, so their position follows that order and
     * not the order of insertion. IF_ROOM puts an item in the bar when space allows and in the
     * overflow otherwise.
     */
    fun addItem(menu: Menu, action: MenuAction) {
        menu.add(0, action.id, action.order, action.title)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /**
     * Each action is reconciled on its own, so clearing one callback removes only that item.
     */
    fun updateItems(menu: Menu) {
        updateItem(menu, MenuAction.CUT, onCutAction)
        updateItem(menu, MenuAction.COPY, onCopyAction)
        updateItem(menu, MenuAction.PASTE, onPasteAction)
        updateItem(menu, MenuAction.SELECT_ALL, onSelectAllAction)
        updateItem(menu, MenuAction.AUTOFILL, onAutofillAction)
    }
}
