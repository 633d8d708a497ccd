/*
 * Memberless marker annotation, kept at runtime so reflection can detect it.
 */
package com.cyrolio.data.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Authenticated {
}
