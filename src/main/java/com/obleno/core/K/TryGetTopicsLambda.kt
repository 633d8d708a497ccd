package com.obleno.core.K

import topics.TopicsManager

// Lambda used by TopicsManager.getCurrentTopicsValues to read the topics
object TryGetTopicsLambda : () -> Any? {
    /**
     * Returns tryToGetTopics' result unchanged, so callers must cast the Any? themselves.
     */
    override fun invoke(): Any? = TopicsManager.tryToGetTopics()
}
