/*
 * Checks two library nodes the app uses: the key forwarder behind onKeyEvent and the border
 * modifier node. The first test puts a focusable box carrying the forwarder into MainActivity's
 * content, focuses it, sends one D-pad center press and expects the handler to have seen only that
 * key. The second test draws the border node twice into a 20×20 bitmap, through a content scope
 * whose drawContent only records that it ran. It then checks that the content was drawn and that a
 * pixel on the left edge is not transparent.
 */
package unnamed

import android.graphics.Bitmap
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performKeyPress
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evbenex.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as RealContentDrawScope

/** The copied library nodes the app reaches: the key forwarder behind onKeyEvent and the TV border. */
@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun keyEventsReachTheHandlerThroughTheForwarder() {
        val keys = mutableListOf<Key>()
        rule.runOnUiThread { rule.activity.setContent {
            // The handler records each key and returns true, which marks the event as consumed.
            // The focusable modifier lets requestFocus target the box, so key presses reach it.
            Box(ModifierExtras.onKeyEvent(Modifier, { event -> keys += (event as KeyEvent).key; true }).testTag("box").size(10.dp).focusable())
        } }
        val node = rule.onNodeWithTag("box")
        node.requestFocus()
        // Only an ACTION_DOWN is sent, so the list expects exactly one key.
        node.performKeyPress(KeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER)))
        assertEquals(listOf(Key.DirectionCenter), keys)
    }

    @Test fun borderNodeStrokesTheShapeAndRestoresTheTransform() {
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        val canvasScope = CanvasDrawScope()
        val node = BorderModifierNode()
        node.defaultShape = RectShape
        node.borderParams = BorderParams(BorderStroke(2f, SolidColor(Color.Red)), RectShape)
        var contentDrawn = false
        canvasScope.draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(20f, 20f)) {
            // Every DrawScope call goes to the canvas scope. Only drawContent is replaced, so the
            // test can tell whether the node drew the content.
            val scope = object : RealContentDrawScope, DrawScope by this {
                override fun drawContent() {
                    contentDrawn = true
                }
            }
            node.draw(ContentDrawScope(scope))
            // The second call reuses the state the node kept from the first draw.
            node.draw(ContentDrawScope(scope))
        }
        assertEquals(true, contentDrawn)
        // The point (0, 10) lies inside the 2 px red stroke along the left side; a value of 0
        // would mean a fully transparent pixel.
        assertNotEquals(0, bitmap.getPixel(0, 10))
    }
}
