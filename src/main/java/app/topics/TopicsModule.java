/*
 * Joins the lifecycle of an SDK module with access to topics values. An implementation supplies
 * its module id, config class and default configuration, and checks raw configuration. It is
 * initialized with a configuration and a callback, can be uninitialized, and returns topics as an
 * integer-string pair, either from a cache or through a suspending call.
 */
package app.topics;

import config.ConfigClass;

import modules.ModuleConfig;
import modules.SdkModule;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public interface TopicsModule extends TopicsValuesProvider, SdkModule {
    /**
     * The default does nothing when the activity is destroyed, so implementations need not
     * override it.
     */
    @Override // modules.SdkModule
    public default void activityOnDestroy() {
    }

    @Override // modules.SdkModule
    ModuleConfig defaultConfiguration();

    @Override // app.topics.TopicsValuesProvider
    Pair<Integer, String> getCachedTopicsValues();

    @Override // modules.SdkModule
    ConfigClass getConfigClass();

    /**
     * Follows the suspending convention: the pair arrives through the continuation, and the
     * returned Object may be a suspension marker rather than the value.
     */
    @Override // app.topics.TopicsValuesProvider
    Object getCurrentTopicsValues(Continuation<? super Pair<Integer, String>> continuation);

    @Override // modules.SdkModule
    String getModuleId();

    @Override // modules.SdkModule
    void initialize(ModuleConfig moduleConfig, Function0 callback);

    @Override // modules.SdkModule
    void uninitialize();

    @Override // modules.SdkModule
    ModuleConfig validatedConfiguration(Object obj);
}
