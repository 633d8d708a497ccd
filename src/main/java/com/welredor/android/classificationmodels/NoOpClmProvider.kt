/*
 * Supplies fixed empty results for both interfaces it implements: each call returns a new cold
 * flow that emits one empty value per collection and then completes.
 */
package com.welredor.android.classificationmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoOpClmProvider : ClmProvider2, ClassificationActivationsProvider {
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> {
        return flow {
            emit(ClassificationModelActivations(emptyList(), emptyList()))
        }
    }

    override fun classificationModelCohorts(): Flow<List<String>> {
        return flow { emit(emptyList()) }
    }
}
