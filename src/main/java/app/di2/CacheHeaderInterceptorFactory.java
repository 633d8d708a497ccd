/*
 * Dagger factory for CacheInterceptor: get builds a new interceptor on each call, while create
 * returns the one shared factory instance kept in FactoryHolder.
 */
package app.di2;

import com.cyrolio.data.network.CacheInterceptor;

import dagger.internal.Factory;

public final class CacheHeaderInterceptorFactory implements Factory<CacheInterceptor> {
    public CacheHeaderInterceptorFactory() {
    }

    public CacheInterceptor get() {
        return provideCacheHeaderInterceptor$data_release();
    }

    public static CacheHeaderInterceptorFactory create() {
        return FactoryHolder.cacheHeaderInterceptorFactory;
    }

    public static CacheInterceptor provideCacheHeaderInterceptor$data_release() {
        return new CacheInterceptor();
    }

    /**
     * The parameter is unused; FactoryHolder calls this to make its shared instance.
     */
    public CacheHeaderInterceptorFactory(int marker) {
    }
}
