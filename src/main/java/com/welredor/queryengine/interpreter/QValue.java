/*
 * Member-less subtype of QJson, implemented by QBoolean, QDouble, QLong and QNull.
 */
package com.welredor.queryengine.interpreter;

public interface QValue extends QJson {
}
