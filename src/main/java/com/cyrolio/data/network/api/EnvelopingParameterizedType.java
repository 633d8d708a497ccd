/*
 * Describes the generic type DataDTO with caller-supplied type arguments and no owner type, so
 * reflection-based code can ask for a value wrapped in DataDTO without a compile-time type.
 */
package com.cyrolio.data.network.api;

import com.cyrolio.data.network.api.dto.DataDTO;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class EnvelopingParameterizedType implements ParameterizedType {
    public final Type[] typeArguments;

    public EnvelopingParameterizedType(Type[] typeArr) {
        // The array is stored and returned as is, not copied, so callers must not modify it
        // afterwards.
        this.typeArguments = typeArr;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return null;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return DataDTO.class;
    }
}
