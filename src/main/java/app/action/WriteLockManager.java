/*
 * Takes a file-based lock by creating Write.lock in the app's cache directory. available returns
 * true only when this call itself created the file. An existing file whose last-modified time is
 * more than 60000 ms behind agent.d.now() is deleted and retaken. A created file is kept in
 * lockFile and marked for deletion on JVM exit.
 */
package app.action;

import java.io.File;
import java.io.IOException;
import sdk.version.DevLogger;

public final class WriteLockManager {
    public File lockFile;
	public final com.dynatrace.android.agent.b agent;
    public WriteLockManager(final com.dynatrace.android.agent.b agent) {
        this.agent = agent;
    }

    public final boolean available() {
        boolean alreadyExists;
        File tmpFile;
        try {
            // If the context or cache-directory lookup throws, the lock is reported unavailable.
            tmpFile = new File(StringResourceTextContent.current.context.getCacheDir() +
                    File.separator + "Write.lock");
        } catch (Exception e) {
            if (GlobalConfig.DEBUG) {
                String tag = com.dynatrace.android.agent.b.u;
                e.toString();
                DevLogger.log();
            }
            return false;
        }
        alreadyExists = tmpFile.exists();

        // a lock file older than a minute is treated as stale
        if (alreadyExists) {
            // Example: modified at 1000 and now 62000 gives 61000 > 60000, so the lock is forced;
            // at now 61000 the difference of 60000 is not greater, and the lock stays held.
            long timeDiff = agent.d.now() - tmpFile.lastModified();
            if (timeDiff > 60000l) {
                tmpFile.delete();
                alreadyExists = false;
                if (GlobalConfig.DEBUG) {
                    DevLogger.zlogD(com.dynatrace.android.agent.b.u,
                            "Force taking write lock");
                }
            }
        }

        if (!alreadyExists) {
            try {
                // createNewFile returns false if the file appeared since the exists check, so only
                // one caller gets to create it.
                if (!tmpFile.createNewFile()) {
                    alreadyExists = true;
                } else {
                    tmpFile.deleteOnExit();
                    lockFile = tmpFile;
                }
            } catch (IOException ioe) {
                alreadyExists = true;
                if (GlobalConfig.DEBUG) {
                    String tag = com.dynatrace.android.agent.b.u;
                    ioe.toString();
                    DevLogger.log();
                }
            }
        }
        // True only if this call created the file.
        return !alreadyExists;
    }
}
