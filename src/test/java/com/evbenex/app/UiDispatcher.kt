package com.evbenex.app

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Paged lists collect on AndroidUiDispatcher.Main, which paging-compose keeps for the JVM; each
 * Robolectric test has a new main looper, so the dispatcher is pointed at it (else a later test's
 * paged lists never load).
 */
fun uiDispatcherFollowsMainLooper() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    field("handler").set(main, Handler(Looper.getMainLooper()))
    field("choreographer").set(main, Choreographer.getInstance())
    field("scheduledTrampolineDispatch").set(main, false)
    field("scheduledFrameDispatch").set(main, false)
    (field("toRunTrampolined").get(main) as MutableCollection<*>).clear()
}
