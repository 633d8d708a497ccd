package app.di2

import com.cyrolio.data.DataStorageClearer
import com.cyrolio.domain.SignOutHandler
import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import dagger.internal.Provider as g_2
import dagger.internal.Providers as i_2

/**
 * Exposes DataStorageClearer as SignOutHandler. DatabaseModule.provideDataStorageInteractor makes
 * the same mapping.
 */
class DataStorageInteractorProvider(@JvmField val dataStorageInteractorImpl: @JvmSuppressWildcards g_2<DataStorageClearer>): c_2<SignOutHandler> {
    override fun get(): SignOutHandler = provideDataStorageInteractor(dataStorageInteractorImpl.get())

    companion object {
        // a_2 is adapted through i_2.asDaggerProvider, so both overloads hold a g_2.
        @JvmStatic
        fun create(dataStorageInteractorImpl: a_2<DataStorageClearer>): DataStorageInteractorProvider =
            DataStorageInteractorProvider(i_2.asDaggerProvider(dataStorageInteractorImpl))

        @JvmStatic
        fun create(dataStorageInteractorImpl: g_2<DataStorageClearer>): DataStorageInteractorProvider {
            return DataStorageInteractorProvider(dataStorageInteractorImpl)
        }

        @JvmStatic
        fun provideDataStorageInteractor(dataStorageClearer: DataStorageClearer) : SignOutHandler = dataStorageClearer
    }
}
