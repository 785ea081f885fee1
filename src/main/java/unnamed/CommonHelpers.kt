/*
 * Static helpers that let Java code make kotlinx.serialization lookups and pass composer node
 * updates on to NodeValueUpdates.
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

object CommonHelpers {
    /**
     * Throws when the class has no serializer, unlike serializerOrNull below, which returns null.
     */
    @JvmStatic fun serializerOf(type: KClass<*>): KSerializer<*> = type.serializer()
    @JvmStatic fun serializerOrNull(module: SerializersModule, key: ArgTypeKey): KSerializer<*>? = module.serializerOrNull(key.kType)

    /** Updater.set. */
    @JvmStatic fun updateNode(setter: (Any?, Any?) -> Any?, composer: Composer, value: Any?) = NodeValueUpdates.setValue(setter, composer, value)
    /**
     * The composer comes first here, so the arguments reach NodeValueUpdates.set as composer,
     * hash, setter.
     */
    @JvmStatic fun setCompositeHash(composer: Composer, hash: Int, setter: (Any?, Any?) -> Any?) = NodeValueUpdates.set(composer, hash, setter)
    @JvmStatic fun applyOnReuse(composer: Composer, hook: (Any?) -> Any?) = NodeValueUpdates.init(composer, hook)
}
