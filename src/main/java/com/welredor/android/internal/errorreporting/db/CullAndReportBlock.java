/*
 * Packs the arguments for ErrorDao's cull-and-report step into a function object. ErrorDao2 can
 * then hand it to Room's withTransaction and have the whole step run inside one transaction.
 */
package com.welredor.android.internal.errorreporting.db;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import java.util.Date;

import functions.l_2;

public final class CullAndReportBlock implements l_2 {
    public final ErrorDao2 dao;
    public final ErrorEntity entity;
    public final Date date;
    public final int limit;

    public CullAndReportBlock(ErrorDao2 errorDao2, ErrorEntity errorEntity, Date date, int i) {
        this.dao = errorDao2;
        this.entity = errorEntity;
        this.date = date;
        this.limit = i;
    }

    @Override
    public final Object invoke(Object obj) {
        kt.a_2 continuation = (kt.a_2) obj;
        ErrorDao2 errorDao2 = this.dao;
        // getClass() throws NullPointerException here if dao is null, before the static call is
        // made.
        errorDao2.getClass();
        return ErrorDao.cullAndAttemptToReportErrorSuspendImpl(errorDao2, this.entity, this.date, this.limit, continuation);
    }
}
