/*
 * Dagger factory that hands out a SignOutHandler by resolving a DataStorageClearer from the
 * wrapped Provider on each get() and returning it unchanged as the interface. The create overloads
 * build the factory, and provideDataStorageInteractor is the binding step get() calls.
 */
package app.di2

import com.cyrolio.data.DataStorageClearer
import com.cyrolio.domain.SignOutHandler
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class DataStorageInteractorProvider(@JvmField val dataStorageInteractorImpl: @JvmSuppressWildcards Provider<DataStorageClearer>): Factory<SignOutHandler> {
    override fun get(): SignOutHandler = provideDataStorageInteractor(dataStorageInteractorImpl.get())

    companion object {
        // A javax Provider is adapted through Providers.asDaggerProvider, so both overloads hold a Dagger Provider.
        @JvmStatic
        fun create(dataStorageInteractorImpl: javax.inject.Provider<DataStorageClearer>): DataStorageInteractorProvider =
            DataStorageInteractorProvider(Providers.asDaggerProvider(dataStorageInteractorImpl))

        @JvmStatic
        fun create(dataStorageInteractorImpl: Provider<DataStorageClearer>): DataStorageInteractorProvider {
            return DataStorageInteractorProvider(dataStorageInteractorImpl)
        }

        // Pure upcast: the same DataStorageClearer object comes back, with no wrapping and no new
        // instance.
        @JvmStatic
        fun provideDataStorageInteractor(dataStorageClearer: DataStorageClearer) : SignOutHandler = dataStorageClearer
    }
}
