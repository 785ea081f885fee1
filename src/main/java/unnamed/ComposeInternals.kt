package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Constants of compose ui the copies read, and materializeModifier. */
object ComposeInternals {
    /** PointerIcon.Default. */
    @JvmField val defaultPointerIcon = HoverIcon(android.view.PointerIcon.TYPE_DEFAULT)

    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.real.materialize(modifier)
}
