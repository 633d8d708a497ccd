/*
 * A CountedValue that also carries a Numeric bound; withValue is redeclared but still returns the
 * plain CountedValue type.
 */
package com.welredor.queryengine.state;

public interface BoundedValue extends CountedValue {
    Numeric getBound();

    @Override // com.welredor.queryengine.state.CountedValue
    int getN();

    @Override // com.welredor.queryengine.state.CountedValue
    CountedValue withValue(int n);
}
