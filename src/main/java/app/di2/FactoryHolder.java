/*
 * The fields are built when the class is first loaded, and the create method of each of the four
 * factories returns its field here instead of a new object.
 */
package app.di2;

// Shared instances of the factories that take no dependencies.
public abstract class FactoryHolder {
    /**
     * Each one uses the int constructor, and the value 0 has no effect.
     */
    public static final CacheHeaderInterceptorFactory cacheHeaderInterceptorFactory = new CacheHeaderInterceptorFactory(0);
    public static final EnvelopingConverterFactoryProvider envelopingConverterFactoryFactory = new EnvelopingConverterFactoryProvider(0);
    public static final JsonProvider jsonFactory = new JsonProvider(0);
    public static final OAuth2HeaderInterceptorFactory oAuth2HeaderInterceptorFactory = new OAuth2HeaderInterceptorFactory(0);
}
