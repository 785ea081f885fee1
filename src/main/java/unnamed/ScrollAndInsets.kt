/*
 * Exposes Compose scrolling, safe-drawing insets and Column to callers that pass an app Composer.
 * Composable reads and calls run inside composer.runIn, while verticalScroll is a plain modifier
 * extension that needs no composer.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.verticalScroll

/**
 * verticalScroll and rememberScrollState as the account card calls them, the safe-drawing insets
 * of ContentLambda's two-pane layout, and the copied context menu's column.
 */
object ScrollAndInsets {
    @JvmStatic fun verticalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        verticalScrollOf(modifier, state)
    /**
     * The remembered state survives recomposition at this call's position and starts scrolled to
     * 0.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): androidx.compose.foundation.ScrollState =
        composer.runIn { androidx.compose.foundation.rememberScrollState() }

    @JvmStatic
    fun safeDrawing(composer: Composer): WindowInsets = composer.runIn { WindowInsets.safeDrawing }

    /** A Column of [content] (ComposeHelpers.ScaffoldedContent). */
    @JvmStatic
    fun column(modifier: androidx.compose.ui.Modifier, spec: TransitionSpec, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        composer.runIn {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.layout.Column(modifier, content = content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
        }
}

private fun verticalScrollOf(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState) =
    modifier.verticalScroll(state)
