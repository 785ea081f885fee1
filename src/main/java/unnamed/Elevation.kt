package unnamed

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Elevation {
    /** border(width, colour, shape) (PlayerScreens' buttons). */
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape) =
        modifier.border(androidx.compose.ui.unit.Dp(width), color(color), shape)

    /** The renderers factory of ExoPlayer.Builder's first default supplier (ExoPlayerDefaultSupplier kind 0). */
    @JvmStatic
    fun obtain(context: Context): Any = androidx.media3.exoplayer.DefaultRenderersFactory(context)

    /** Room's DBUtil.performSuspending, called from Java with its continuation first. */
    @JvmStatic
    fun <R> runWithContext(continuation: Continuation<R>, block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        suspend { performSuspending(db, readOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
