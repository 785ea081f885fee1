/*
 * Lets callers that pass an app Composer and Java-style producers reach produceState. It also maps
 * a route argument's serial descriptor to an ArgumentKind entry chosen by ordinal arithmetic.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object StateHelpers {
    /** produceState(initial, key) with a Java-style producer (scope, continuation). */
    @JvmStatic
    fun produceState(initial: Any?, key: Any?, producer: (Any?, Any?) -> Any?, composer: Composer, changed: Int): State<Any?> =
        composer.runIn { produceState(initial, key) { callJava(producer, this) } }

    /** collectAsState's produceState(initial, flow, context). */
    @JvmStatic
    fun collectAsState(initial: Any?, flow: Flow<Any?>, context: CoroutineContext, producer: (Any?, Any?) -> Any?, composer: Composer, changed: Int): androidx.compose.runtime.MutableState<Any?> =
        composer.runIn { produceState(initial, flow, context) { callJava(producer, this) } } as androidx.compose.runtime.MutableState<Any?>

    /** toInternalType: the kind of a route argument. */
    @JvmStatic
    fun argumentKind(descriptor: SerialDescriptor): ArgumentKind {
        // Strips nullability marks and the package prefix. For example, "kotlin.Int?" becomes
        // "Int".
        val name = descriptor.serialName.replace("?", "").removePrefix("kotlin.")
        val nullable = if (descriptor.isNullable) 1 else 0
        val primitive = listOf("Int", "Boolean", "Double", "Float", "Long", "String").indexOf(name)
        val array = listOf("IntArray", "BooleanArray", "DoubleArray", "FloatArray", "LongArray").indexOf(name)
        return ArgumentKind.entries[when {
            // Enums are tested first, and a nullable enum takes the entry right after ENUM.
            descriptor.kind == SerialKind.ENUM -> ArgumentKind.ENUM.ordinal + nullable
            // The index assumes each primitive's entry is directly followed by its nullable form.
            // For example, a nullable Long has index 4, which gives 4 * 2 + 1 = 9.
            primitive >= 0 -> primitive * 2 + nullable
            // Arrays get no nullable offset, so "IntArray?" maps exactly like IntArray.
            array >= 0 -> ArgumentKind.INT_ARRAY.ordinal + array
            // After prefix stripping, "kotlin.Array" becomes "Array" and maps to ARRAY, and any
            // other list kind maps to LIST, with nullability dropped.
            descriptor.kind == StructureKind.LIST -> if (name == "Array") ArgumentKind.ARRAY.ordinal else ArgumentKind.LIST.ordinal
            else -> ArgumentKind.UNKNOWN.ordinal
        }]
    }
}
