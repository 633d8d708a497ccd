package serial.modules

import annotations.ExperimentalSerializationApi
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.d_2

/**
 * The empty [SerializersModule].
 */
@ExperimentalSerializationApi
public val EmptySerializersModule: SerializersModule = SerialModuleImpl(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap(),
    false,
)

/**
 * Merge this [SerializersModule] with another [SerializersModule] by taking all
 * registrations from both.
 */
public operator fun SerializersModule.plus(other: SerializersModule): SerializersModule =
  SerializersModuleBuilder().let {
    // this is collected before other, and build runs only after both have been dumped into the
    // same builder.
    this.dumpTo(it)
    other.dumpTo(it)
    it.build()
  }


/**
 * Merge this [SerializersModule] with another [SerializersModule]; the registrations
 * from [other] are passed to the builder through a wrapping collector.
 */
public fun SerializersModule.overwriteWith(other: SerializersModule): SerializersModule = SerializersModuleBuilder().apply {
  this@overwriteWith.dumpTo(this)
  // Unlike plus, only other goes through the d_2 wrapper; this module's registrations reach the
  // builder directly.
  other.dumpTo(d_2(this))
}.build()
