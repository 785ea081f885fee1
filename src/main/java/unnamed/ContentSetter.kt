/*
 * Lets Java set a ComponentActivity's content to a composable lambda.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** androidx.activity.compose setContent, as Java calls it. */
object ContentSetter {
    /**
     * The null argument is the parent composition, so none is given.
     */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(null, content)
}
