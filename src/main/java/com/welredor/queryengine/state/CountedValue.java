/*
 * A value holding an int count n; withValue yields a CountedValue for a new count.
 */
package com.welredor.queryengine.state;

public interface CountedValue {
    int getN();

    CountedValue withValue(int n);
}
