/*
 * Runtime-retained annotation carrying one cache duration, given in minutes.
 */
package com.cyrolio.data.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CacheDuration {
    int minutes();
}
