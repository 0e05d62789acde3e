/*
 * Builds non-cancelable dialogs from a nullable Context and returns null when there is no context.
 * Two methods fill a DialogBuilder2 with a title, a custom view or a message, buttons and an
 * optional platform alert icon, then create the dialog. Button labels the caller leaves out are
 * replaced with defaults built from seeded strings and passed through TextResolver. The third
 * method inflates a fixed layout into a Dialog with a fixed theme and puts the message into its
 * text view.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

public object DialogFactory {
    public fun buildDialog(
        context: Context?,
        title: String?,
        customView: View?,
        simpleMessage: CharSequence?,
        onOkClick: DialogInterface.OnClickListener?,
        okLabel: String?,
        preferInfoIcon: Boolean,
    ): Dialog? {
        val ctx = context ?: return null
        // With neither a view nor a message there is nothing to show, so no dialog is built.
        if (simpleMessage == null && customView == null) return null

        val builder: DialogBuilder2 = DialogBuilder2(ctx)
        if (preferInfoIcon) builder.setIconAttribute(android.R.attr.alertDialogIcon)
        if (title != null) builder.setTitle(title)
        // A custom view takes precedence, and the message is used only when no view is given.
        if (customView != null) builder.setView(customView)
        else builder.setMessage(simpleMessage)

        builder.setCancelable(false)
        builder.setPositiveButton(okLabel ?: run {
            // Decodes the default button label.
            val key = (DispatchSeed.value() xor 0x714e).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.of(c)
                // Each character moves down by the key plus its position.
                codes[index] = codec.encode(codec.decode(c) - (key + index))
                index++
            }
            TextResolver.resolve(String(codes, 0, index))
        }, onOkClick)
        return builder.create()
    }

    public fun buildDialogWithButtons(
        context: Context?,
        title: String?,
        customView: View?,
        simpleMessage: CharSequence?,
        okLabel: String?,
        onOkClick: DialogInterface.OnClickListener?,
        otherLabel: String?,
        onOtherClick: DialogInterface.OnClickListener?,
        cancelLabel: String?,
        onCancelClick: DialogInterface.OnClickListener?,
        preferInfoIcon: Boolean,
    ): Dialog? {
        // Unlike buildDialog, this method still builds a dialog when both view and message are
        // missing, showing only the title and buttons.
        if (context == null) return null

        val builder: DialogBuilder2 = DialogBuilder2(context)
        if (title != null) builder.setTitle(title)
        if (customView != null) builder.setView(customView) else if (simpleMessage != null) builder.setMessage(simpleMessage)
        builder.setCancelable(false)

        // Both default labels are used unless both custom labels are given.
        val positiveLabel = if (okLabel != null && cancelLabel != null) okLabel
            else TextResolver.resolve(
                PairKeyDecoder.decode(
                    "",
                    (BetaSeed.value() xor 0xffffe2d2.toInt()).toShort(),
                    (BetaSeed.value() xor 0xffffe016.toInt()).toShort(),
                )
            )
        // For example, an okLabel given without a cancelLabel is dropped, and both buttons get
        // their default labels.
        val negativeLabel = if (okLabel != null && cancelLabel != null) cancelLabel
            else run {
                val key = (GammaSeed.value() xor 0xffff8a92.toInt()).toShort()
                val offset = (GammaSeed.value() xor 0xffffe2c6.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    codes[index] = codec.encode(codec.decode(c) - (key + index) + offset)
                    index++
                }
                TextResolver.resolve(String(codes, 0, index))
            }

        builder.setPositiveButton(positiveLabel, onOkClick)

        // The neutral button is added only when both its label and its listener are present.
        // takeIf on the factory object only gates the also block.
        takeIf { otherLabel != null && onOtherClick != null }
            ?.also { builder.setNeutralButton(otherLabel!!, onOtherClick) }

        builder.setNegativeButton(negativeLabel, onCancelClick)

        if (preferInfoIcon) builder.setIconAttribute(android.R.attr.alertDialogIcon)

        return builder.create()
    }

    public fun buildMessageDialog(
        context: Context?,
        title: String?,
        simpleMessage: CharSequence?,
    ): Dialog? {
        val ctx: Context = context ?: return null
        val dialog: Dialog = Dialog(ctx, StyleIds.messageDialogTheme)
        // The layout is inflated with no parent, so its root's layout params are not resolved
        // against a container. The layout must contain a TextView with id ResourceIds.messageText,
        // or the cast below throws.
        dialog.setContentView(LayoutInflater.from(ctx).inflate(LayoutIds.messageDialog, null))
        dialog.setTitle(title)
        (dialog.findViewById(ResourceIds.messageText) as TextView).text = simpleMessage
        dialog.setCancelable(false)
        return dialog
    }
}
