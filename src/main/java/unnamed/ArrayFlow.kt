package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ArrayFlow(val data: Any?, val kind: Byte) : cx0 {

    override suspend fun b(spaceCollector: dx0) {
        when (kind.toInt()) {
            0 -> (data as he3).b(ur(spaceCollector, 1))
            1 -> {
                val block = n(data as ox0, spaceCollector, null, 11)
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val scope = fx0(uCont, uCont.context)
                    rk1.G(scope, true, scope, block)
                }
            }
            2 -> for (item in data as Array<*>) {
                spaceCollector.m(item)
            }
            else -> {
                val safeCollector = c13(spaceCollector, coroutineContext)
                try {
                    (data as Callback2).i(safeCollector)
                } finally {
                    safeCollector.w()
                }
            }
        }
    }

}
