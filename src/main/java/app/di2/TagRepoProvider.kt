/*
 * Dagger factory that exposes TagRepoImpl as TagRepository. Each time get() runs, it fetches the
 * implementation from its stored Provider and passes it through provideTagRepo unchanged.
 */
package app.di2

import app.podcast2.TagRepository
import com.cyrolio.data.repository.TagRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class TagRepoProvider(@JvmField val tagRepoImpl: @JvmSuppressWildcards Provider<TagRepoImpl>) : Factory<TagRepository> {
    override fun get(): TagRepository = provideTagRepo(tagRepoImpl.get())
    companion object {
        // The javax Provider overload adapts its argument through Providers.asDaggerProvider.
        @JvmStatic
        fun create(tagRepoImpl: javax.inject.Provider<TagRepoImpl>): TagRepoProvider =
            TagRepoProvider(Providers.asDaggerProvider(tagRepoImpl))

        // Keeps the Dagger Provider as given, with no adaptation.
        @JvmStatic
        fun create(tagRepoImpl: Provider<TagRepoImpl>): TagRepoProvider = TagRepoProvider(tagRepoImpl)

        // Pure upcast with no wrapping.
        @JvmStatic
        fun provideTagRepo(impl: TagRepoImpl): TagRepository = impl
    }

}
