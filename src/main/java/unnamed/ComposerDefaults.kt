package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** Composer.Empty, what rememberedValue returns for an empty slot. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = RealComposer.Empty
}
