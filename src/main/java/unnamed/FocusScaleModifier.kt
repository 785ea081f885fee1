package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

object FocusScaleModifier {
    /** A focused row grows a little. */
    @JvmStatic
    fun focusedScale(modifier: Modifier, focused: Boolean): Modifier = modifier.scale(if (focused) 1.03f else 1f)
}
