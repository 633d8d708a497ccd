/*
 * Finds or creates a thread named GmsDynamite inside a thread group named dynamiteLoader, placed
 * under the main thread's group, and returns that thread's context class loader. The thread and
 * any non-null loader are kept in static fields, so later calls skip the search. Everything runs
 * inside the synchronized static getter. The group and thread search also locks Void.class, and
 * reading the loader locks the thread itself.
 */
package app.dynamite;

import android.os.Looper;

import com.squareup.picasso.v0_2;

public abstract class DynamiteClassLoaders {

    public static ClassLoader classLoader;
    public static Thread loaderThread;

    /**
     * Returns the cached loader when it is non-null. While it is null, each call re-reads it from
     * loaderThread, and when loaderThread is also null the whole search runs again.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (classLoader == null) {
            Thread thread = loaderThread;
            if (thread == null) {
                // If the main thread has terminated, its group is null, so no thread is found and
                // the method returns null.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    thread = null;
                    synchronized (Void.class) {
                        try {
                            // Both arrays are sized from the active-count estimates before
                            // enumerate fills them; group enumeration also includes nested
                            // subgroups.
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(groups);

                            ThreadGroup dynamiteLoader = null;
                            for (int i = 0; i < activeGroupCount; i++) {
                                if ("dynamiteLoader".equals(groups[i].getName())) {
                                    dynamiteLoader = groups[i];
                                    break;
                                }
                            }
                            if (dynamiteLoader == null) {
                                // Creating the group under the main thread's group lets the next
                                // search find it by name.
                                dynamiteLoader = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }

                            int activeCount = dynamiteLoader.activeCount();
                            Thread[] threads = new Thread[activeCount];
                            dynamiteLoader.enumerate(threads);

                            Thread dynamiteThread = null;
                            for (int i = 0; i < activeCount; i++) {
                                if ("GmsDynamite".equals(threads[i].getName())) {
                                    dynamiteThread = threads[i];
                                    break;
                                }
                            }
                            if (dynamiteThread == null) {
                                dynamiteThread = new v0_2(dynamiteLoader, "GmsDynamite");
                                // the new thread is kept even if configuring or starting it fails
                                thread = dynamiteThread;
                                // The thread starts with a null context class loader, so this
                                // method returns null until that thread is given a loader.
                                dynamiteThread.setContextClassLoader(null);
                                dynamiteThread.start();
                            }
                            thread = dynamiteThread;

                        } catch (SecurityException ex) {
                            // A SecurityException from group or thread access is swallowed, and
                            // thread keeps whatever it held at that point, possibly null.
                            ex.getMessage();
                        }
                    }
                }
                // Caching a null thread is harmless, because the null check on loaderThread sends
                // the next call through the search again.
                loaderThread = thread;
                if (thread == null) {
                    classLoader = null;
                    return null;
                }
            }
            synchronized (thread) {
                try {
                    classLoader = loaderThread.getContextClassLoader();
                } catch (SecurityException ex) {
                    ex.getMessage();
                    classLoader = null;
                }
            }
        }
        return classLoader;
    }
}
