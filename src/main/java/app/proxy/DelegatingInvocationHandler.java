/*
 * Forwards each call on a dynamic proxy to the wrapped target, after MethodDuplicator maps the
 * proxied Method to one resolved through the target's class loader. An exception thrown by the
 * target is rethrown unwrapped. Any other reflection failure becomes a RuntimeException that names
 * the method.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {

    public final Object target;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.target;
        ClassLoader classLoader = target.getClass().getClassLoader();

        try {
            Method dupeMethod = MethodDuplicator.dupeMethod(method, classLoader);
            return dupeMethod.invoke(target, args);
        }
        catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }


    public DelegatingInvocationHandler(Object target) {
        this.target = target;
    }

}
