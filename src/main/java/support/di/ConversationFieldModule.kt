/*
 * Creates the ConversationFieldService API client from the given Retrofit instance for injection.
 */
package support.di

import retrofit2.Retrofit
import zendesk.messaging.android.internal.validation.ConversationFieldService

class ConversationFieldModule {

    fun provideConversationFieldService(retrofit: Retrofit): ConversationFieldService =
        retrofit.create(ConversationFieldService::class.java)
}
