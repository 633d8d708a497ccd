/*
 * Builds CollectionRepository instances for Dagger. It takes a CollectionRepoImpl from its
 * provider, passes it through RepoModule.provideCollectionRepo and returns it; the companion
 * create overloads accept either provider type.
 */
package app.di2

import app.podcast2.CollectionRepository
import com.cyrolio.data.repository.CollectionRepoImpl
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class CollectionRepoFactory(
    @JvmField val implProvider: Provider<CollectionRepoImpl>
) : Factory<CollectionRepository> {
    override fun `get`(): CollectionRepository {
        val impl = implProvider.`get`()
        // The module method returns its argument unchanged, so returning impl directly yields the
        // same object the call would give.
        provideCollectionRepo(impl)
        return impl
    }

    companion object {
        @JvmStatic
        fun create(impl: javax.inject.Provider<CollectionRepoImpl>): CollectionRepoFactory =
                CollectionRepoFactory(Providers.asDaggerProvider(impl))

        @JvmStatic
        fun create(impl: Provider<CollectionRepoImpl>): CollectionRepoFactory =
                CollectionRepoFactory(impl)

        @JvmStatic
        fun provideCollectionRepo(impl: CollectionRepoImpl): CollectionRepository =
                RepoModule.provideCollectionRepo(impl)
    }
}
