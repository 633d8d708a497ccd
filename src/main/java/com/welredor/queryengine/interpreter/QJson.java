/*
 * Root interpreter value type, whose annotation names QJsonSerializer as its serializer.
 */
package com.welredor.queryengine.interpreter;

@bv.l_2(with = QJsonSerializer.class)
public interface QJson {
    QJson$Companion Companion = QJson$Companion.$$INSTANCE;
}
