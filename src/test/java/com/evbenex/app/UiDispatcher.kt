package com.evbenex.app

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.test.StandardTestDispatcher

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

/*
 * The compose rules of the screens that load data, with a standard test dispatcher for their
 * recomposer: state written on a background thread (a data load) then recomposes on the test's
 * thread, as it does on a device's main thread; the rules' default, an unconfined one, recomposes
 * on the writer's thread, where Compose's snapshot observer refuses it.
 */
@OptIn(ExperimentalTestApi::class)
fun emptyComposeRule() = createEmptyComposeRule(StandardTestDispatcher())

@OptIn(ExperimentalTestApi::class)
inline fun <reified A : ComponentActivity> composeRule() = createAndroidComposeRule(A::class.java, StandardTestDispatcher())
