package app.braze

import com.braze.storage.f0_2
import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

// kind selects which lookup is run with ref and key
class BrazeLookup(val ref: Ref.ObjectRef<*>, val key: String, val kind: kotlin.Int) : () -> Any? {
    constructor(key: String, ref: Ref.ObjectRef<*>) : this(ref, key, 1)

    override fun invoke(): Any? = when (kind) {
            0 -> f0_2.a(ref, key)
            1 -> ReflectionUtils.e(key, ref)
            else -> com.braze.triggers.managers.a_2.a(ref, key)
        }
}
