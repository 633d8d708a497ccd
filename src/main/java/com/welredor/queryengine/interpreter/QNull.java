/*
 * Stateless QValue with one shared INSTANCE, and equality is by identity.
 */
package com.welredor.queryengine.interpreter;

public final class QNull implements QValue {
    public static final QNull INSTANCE = new QNull();
}
