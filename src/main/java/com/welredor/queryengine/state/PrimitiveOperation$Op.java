/*
 * The four primitive operations: addition, multiplication, maximum and minimum.
 */
package com.welredor.queryengine.state;

public enum PrimitiveOperation$Op {
    ADD,
    MUL,
    MAX,
    MIN
}
