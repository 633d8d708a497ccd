package serial.modules

import annotations.ExperimentalSerializationApi
import reflect.KClass
import serial.DescriptorSerializer
import serial.DeserializationStrategy
import serial.SerializationStrategy

/**
 * A SerializersModule is a repository for contextual and/or polymorphic serializers.
 */
public abstract class SerializersModule internal constructor() {

    /**
     * Serializer associated with [kclass], looked up without type argument serializers.
     */
    @ExperimentalSerializationApi
    public fun getContextual(kclass: KClass<*>): DescriptorSerializer<*>? =
        getContextual(kclass, emptyList())

    /**
     * Serializer associated with [kClass].
     */
    public abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<DescriptorSerializer<*>> = emptyList()
    ): DescriptorSerializer<T>?

    /**
     * Sends all content of the current module to [collector].
     */
    public abstract fun dumpTo(collector: SerializersModuleCollector)

    /**
     * Internal, so only code inside this module can read it; every implementation must supply a
     * value.
     */
    internal abstract val hasInterfaceContextualSerializers: Boolean

    /**
     * Returns the deserializer for class [baseClass] with given [serializedClassName], or null.
     */
    public abstract fun <Base : Any> getPolymorphic(
        baseClass: KClass<in Base>,
        serializedClassName: String?
    ): DeserializationStrategy<out Base>?

    /**
     * Returns the serializer for class [baseClass] with given [value], or null.
     */
    public abstract fun <Base : Any> getPolymorphic(
        baseClass: KClass<in Base>,
        value: Base
    ): SerializationStrategy<Base>?
}
