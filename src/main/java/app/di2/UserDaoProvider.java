/*
 * Dagger factory for UserDao: get obtains an AppDatabase from its provider on each call and asks
 * DatabaseModule for the DAO, with a non-null check on the result.
 */
package app.di2;

import com.cyrolio.data.db.AppDatabase;
import com.cyrolio.data.db.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserDaoProvider implements Factory<UserDao> {
    public final Provider<AppDatabase> appDatabaseProvider;

    public UserDaoProvider(Provider<AppDatabase> provider) {
        this.appDatabaseProvider = provider;
    }

    @Override
    public UserDao get() {
        return provideUserDao(this.appDatabaseProvider.get());
    }

    /**
     * Adapts a javax.inject provider through Providers.asDaggerProvider.
     */
    public static UserDaoProvider create(javax.inject.Provider<AppDatabase> provider) {
        return new UserDaoProvider(Providers.asDaggerProvider(provider));
    }

    public static UserDaoProvider create(Provider<AppDatabase> provider) {
        return new UserDaoProvider(provider);
    }

    /**
     * Throws from checkNotNullFromProvides if DatabaseModule returns null.
     */
    public static UserDao provideUserDao(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(appDatabase));
    }
}
