/*
 * Forms a cold flow of postcodes: each collect subscribes to the source User flow again and maps
 * every user through PostcodeMappedCollector.
 */
package com.cyrolio.audio.ui.onboarding

import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostcodeMappedFlow(
    private val source: Flow<User>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(PostcodeMappedCollector(collector))
    }
}
