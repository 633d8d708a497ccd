/*
 * Exposes a method's type data and a weakly held MethodListener, so the holder does not keep the
 * listener alive.
 */
package app.interactive.detection;

import com.obleno.dalteren.internal.model.MethodTypeData;

import java.lang.ref.WeakReference;

public interface ListenerHolder {
	public abstract MethodTypeData getMethodTypeData();

	public abstract void setListener(WeakReference<MethodListener> listener);

	public abstract WeakReference<MethodListener> getListener();
}
