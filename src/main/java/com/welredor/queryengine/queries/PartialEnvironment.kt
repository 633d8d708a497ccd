/*
 * Holds optional session, view, segment and lookalike-model values; bootstrap turns a null field
 * into null or empty, while updateEnvironment keeps the current value for it.
 */
package com.welredor.queryengine.queries

data class PartialEnvironment(val sessionId: String? = null,
                              val viewId: String? = null,
                              val segments: Map<String, Map<String, Boolean>>? = null,
                              val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = null)
