package app.di2

import app.podcast2.TagRepository
import com.cyrolio.data.repository.TagRepoImpl
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Exposes TagRepoImpl as TagRepository. get() looks up tagRepoImpl on each call.
 */
class TagRepoProvider(@JvmField val tagRepoImpl: @JvmSuppressWildcards g_2<TagRepoImpl>) : c_2<TagRepository> {
    override fun get(): TagRepository = provideTagRepo(tagRepoImpl.get())
    companion object {
        // The a_2 overload adapts its argument through i_2.asDaggerProvider.
        @JvmStatic
        fun create(tagRepoImpl: a_2<TagRepoImpl>): TagRepoProvider =
            TagRepoProvider(i_2.asDaggerProvider(tagRepoImpl))

        @JvmStatic
        fun create(tagRepoImpl: g_2<TagRepoImpl>): TagRepoProvider = TagRepoProvider(tagRepoImpl)

        @JvmStatic
        fun provideTagRepo(impl: TagRepoImpl): TagRepository = impl
    }

}
