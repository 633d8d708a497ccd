/*
 * Extends f_2 and implements c1_2, storing the Function1 it is given in the final context field.
 */
package app.coroutines.bridge;

import io.ktor.util.internal.f_2;

import kotlinx.coroutines.c1_2;

import kotlin.jvm.functions.Function1;

public final class ScopeAdapter 
  extends f_2 implements c1_2 {

    public final Function1 context;

    public ScopeAdapter(Function1 context) {
        this.context = context;
    }
}
