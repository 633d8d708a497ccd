/*
 * Supplies Compose lazy-list item content for five static debug sections. The companion holds one
 * shared instance per section, and each invocation either draws the section its kind selects or
 * skips the whole group when recomposition allows it.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** `LazyListScope.item { }` content for the static debug sections; [fnKind] selects the section drawn. */
class ItemContentLambda(private val fnKind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (!((changed and 17) == 16 && composer.skipping)) {
            // Kinds 0 to 3 map to fixed sections; any other kind, including 4, falls through to
            // DeviceInfo.
            when (fnKind) {
                0 -> AppName(composer, 0)
                1 -> FirebaseInfo(composer, 0)
                2 -> ConsentInfo(composer, 0)
                3 -> BuildInfo(composer, 0)
                else -> DeviceInfo(composer, 0)
            }
        } else {
            // Skipping keeps what was drawn last time and moves the composer past this group.
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val appNameItem: ItemContentLambda = ItemContentLambda(0)

        @JvmField
        val firebaseInfoItem: ItemContentLambda = ItemContentLambda(1)

        @JvmField
        val consentInfoItem: ItemContentLambda = ItemContentLambda(2)

        @JvmField
        val buildInfoItem: ItemContentLambda = ItemContentLambda(3)

        @JvmField
        val deviceInfoItem: ItemContentLambda = ItemContentLambda(4)
    }
}
