package proxy;

import kotlin.Unit;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class DefaultHandler implements InvocationHandler {
  public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();

  @Override
  public Object invoke(Object proxy, Method method, Object[] methodArgs) {
    // Every proxied call returns Unit.INSTANCE, regardless of method or arguments.
    return Unit.INSTANCE;
  }
}
