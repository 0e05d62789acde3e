/*
 * Wraps a Material3 text field decoration as a composable function object. Construction captures
 * every decoration setting, and invoking it with inner text field content renders
 * TextFieldDefaults.DecorationBox around that content. Property names do not match their types;
 * for example, shape holds the InteractionSource and layoutState holds the TextFieldColors.
 */
package app.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class ContentRenderer18 (
    val label: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interaction: VisualTransformation,
    val shape: InteractionSource,
    val isError: Boolean,
    val leadingIcon: @Composable () -> Unit,
    val trailingIcon: @Composable () -> Unit,
    val prefix: @Composable () -> Unit,
    val suffix: @Composable () -> Unit,
    val placeholder: @Composable () -> Unit,
    val supportingText: @Composable () -> Unit,
    val container: @Composable () -> Unit,
    val arrangement: Shape,
    val layoutState: TextFieldColors,
) : @Composable (@Composable () -> Unit) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        // Arguments are passed by position, so their order here, not the property names, decides
        // which DecorationBox parameter each value fills; label fills the first String slot and
        // content goes second.
        TextFieldDefaults.DecorationBox(
            label,
            content,
            enabled,
            singleLine,
            interaction,
            shape,
            isError,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            placeholder,
            supportingText,
            container,
            arrangement,
            layoutState,
        )
    }
}
