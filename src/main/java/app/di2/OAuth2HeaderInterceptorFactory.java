/*
 * Dagger factory for AuthHeaderInterceptor: each get builds a fresh interceptor, and create
 * returns the one shared factory kept in FactoryHolder.
 */
package app.di2;

import com.cyrolio.data.network.AuthHeaderInterceptor;

import dagger.internal.Factory;

public final class OAuth2HeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
    public OAuth2HeaderInterceptorFactory() {
    }

    public AuthHeaderInterceptor get() {
        return provideOAuth2HeaderInterceptor$data_release();
    }

    public static OAuth2HeaderInterceptorFactory create() {
        return FactoryHolder.oAuth2HeaderInterceptorFactory;
    }

    public static AuthHeaderInterceptor provideOAuth2HeaderInterceptor$data_release() {
        return new AuthHeaderInterceptor();
    }

    /**
     * The int is unused; FactoryHolder calls this to build its shared instance.
     */
    public OAuth2HeaderInterceptorFactory(int marker) {
    }
}
