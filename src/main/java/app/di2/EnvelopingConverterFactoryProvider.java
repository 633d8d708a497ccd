/*
 * Dagger factory that returns a new EnvelopingConverterFactory from every get call, while create
 * hands out the single instance held in FactoryHolder instead of building a new provider.
 */
package app.di2;

import app.converter.EnvelopingConverterFactory;

import dagger.internal.Factory;

public final class EnvelopingConverterFactoryProvider implements Factory<EnvelopingConverterFactory> {
    public EnvelopingConverterFactoryProvider() {
    }

    public EnvelopingConverterFactory get() {
        return provideEnvelopingConverterFactory$data_release();
    }

    public static EnvelopingConverterFactoryProvider create() {
        return FactoryHolder.envelopingConverterFactoryFactory;
    }

    public static EnvelopingConverterFactory provideEnvelopingConverterFactory$data_release() {
        return new EnvelopingConverterFactory();
    }

    /**
     * The int is ignored; it only gives FactoryHolder a distinct constructor to call.
     */
    public EnvelopingConverterFactoryProvider(int marker) {
    }
}
