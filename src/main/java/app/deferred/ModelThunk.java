/*
 * Captures one model object and defers a static call on it, picking one of nine targets by a fixed
 * index. The model reference is stored as given and read on each invoke, so changes made to it in
 * between show up in the result.
 */
package app.deferred;

import com.braze.managers.m_2;
import com.braze.managers.z_2;
import com.braze.models.i_2;
import com.braze.storage.f0_2;
import com.braze.storage.t_2;

import kotlin.jvm.functions.Function0;

public final class ModelThunk implements Function0 {

    public final int index;
    public final i_2 model;

    public ModelThunk(i_2 model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Indices 1 to 5 all go to the same class and differ only in the method called.
        switch (this.index) {
            case 0:
                return com.braze.dispatch.h_2.a(this.model);
            case 1:
                return m_2.b(this.model);
            case 2:
                return m_2.c(this.model);
            case 3:
                return m_2.d(this.model);
            case 4:
                return m_2.e(this.model);
            case 5:
                return m_2.f(this.model);
            case 6:
                return z_2.b(this.model);
            case 7:
                return f0_2.c(this.model);
            // Index 8 and any unlisted index reach this branch.
            default:
                return t_2.b(this.model);
        }
    }
}
