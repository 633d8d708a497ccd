/*
 * Task named after its connection plus " writer" that writes one frame per run. It returns 0 when
 * a frame was written and -1 when none was written or writing threw IOException; in the
 * IOException case the connection is first failed with that exception.
 */
package app.websocket;

import java.io.IOException;
import taskrunner.Task;

public final class WebSocketWriterTask extends Task {
    public final WebSocketConnection writer;

    public WebSocketWriterTask(WebSocketConnection connection) {
        super(connection.name + " writer", false, 2, null);
        this.writer = connection;
    }

    @Override
    public final long runOnce() {
        try {
            if (this.writer.writeOneFrame$okhttp()) {
                return 0L;
            }
            return -1L;
        } catch (IOException e) {
            this.writer.failWebSocket(e, null);
            return -1L;
        }
    }
}
