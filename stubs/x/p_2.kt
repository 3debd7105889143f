// Minified facade of material3's Text, called with an explicit composer, its changed flags and its default mask; colours and text units come as their packed Longs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object p_2 {
    // A composable lambda is a ComposableLambda, invoked with the composer and the changed flags after its
    // parameters; these keep Text's order, so the caller's changed flags apply to them unchanged.
    private val textCall: @Composable (
        String, Modifier, Color, TextUnit, FontStyle?, FontWeight?, FontFamily?, TextUnit, TextDecoration?, TextAlign?,
        TextUnit, TextOverflow, Boolean, Int, Int, ((TextLayoutResult) -> Unit)?, TextStyle?,
    ) -> Unit = { text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style ->
        Text(
            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current,
        )
    }

    /** Bit i of default set means parameter i was not given and takes Text's default. */
    @JvmStatic fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        fun given(index: Int) = default and (1 shl index) == 0
        (textCall as ComposableLambda).invoke(
            text,
            modifier ?: Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle,
            fontWeight,
            fontFamily,
            if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration,
            textAlign,
            if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            onTextLayout,
            style,
            composer,
            changed,
            changed1,
        )
    }
}
