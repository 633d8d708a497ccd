/*
 * Wraps one captured Ref.ObjectRef and a kind number in a no-argument function whose invoke hands
 * that same reference to a helper chosen by kind.
 */
package app.braze.dispatch

import com.braze.Braze
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 to 10 each pick a fixed helper, and any other value falls to the last; the ref object
 * itself is passed, not its current element.
 */
class RefThunk(val ref:Ref.ObjectRef<*>,val kind:Int):Function0<Any?>
{
    override fun invoke():Any?
    {
        when(kind)
        {
            0->return com.braze.managers.j_2.a(ref)
            1->return UriUtils.c(ref)
            2->return UriUtils.b(ref)
            3->return com.braze.storage.p_2.a(ref)
            4->return ValidationUtils.e(ref)
            5->return WebContentUtils.i(ref)
            6->return WebContentUtils.b(ref)
            7->return Braze.M0(ref)
            8->return Braze.S0(ref)
            9->return com.braze.communication.dust.g_2.a(ref)
            10->return com.braze.communication.dust.h_2.a(ref)
            else->return com.braze.communication.dust.h_2.b(ref)
        }
    }
}
