@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.core.K

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import topics.TopicsManager

// Continuation of TopicsManager.getCurrentTopicsValues: keeps the last result and the label,
// then re-enters the function with itself so it resumes where it suspended
class GetTopicsContinuation(
    @JvmField val topicsManager: TopicsManager,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored here so getCurrentTopicsValues can read it when it resumes.
        this.result = result.value
        // Setting the sign bit marks this call as a resume, so the function reuses this object
        // instead of creating a new one.
        label = label or Int.MIN_VALUE
        return (topicsManager::getCurrentTopicsValues).startCoroutineUninterceptedOrReturn(this)
    }
}
