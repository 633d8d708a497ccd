/*
 * Runs one of two loops on a dedicated thread, chosen by the constructor used. The agent
 * constructor sets kind 0 and names the thread with the log prefix; the decoder constructor sets
 * kind 1. In kind 0 the thread waits on its own monitor, so other code must call notify on this
 * thread object, under its lock, to trigger each pass. Kind 1 drains the decoder until decodeNext
 * returns false.
 */
package app.action;

import decoder.BufferDecoder;
import network.Http;
import sdk.version.DevLogger;

public final class EventSenderThread extends  Thread {
    // 0: sends agent events, 1: runs the decoder loop
    public final int kind;
	public final Object target;

    public EventSenderThread(final com.dynatrace.android.agent.b agent) {
        super(GlobalConfig.LOG_PREFIX + "EventSenderThread");
        kind=0;
        this.target = agent;
    }
    public EventSenderThread(BufferDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        kind=1;
        target=decoder;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                com.dynatrace.android.agent.b agent = (com.dynatrace.android.agent.b) target;
                // The flag is set before the first check, so the loop keeps running until other
                // code clears it.
                agent.o = true;
                try {
                    boolean isRunning;
                    do {
                        synchronized (this) {
                            if (!agent.o) {
                                return;
                            }
                            wait();
                            isRunning = agent.o;
                        }
                        // This also runs on the wake-up that found the flag cleared, so a stop
                        // still causes one last call before the loop exits.
                        com.dynatrace.android.agent.b.a(agent,
                                Http.getInstance().isNetworkAvailable());
                    } while (isRunning);
                } catch (InterruptedException e) {
                } catch (Exception e) {
                    if (GlobalConfig.DEBUG) {
                        String tag = com.dynatrace.android.agent.b.u;
                        e.getMessage();
                        DevLogger.log();
                    }
                }
                break;
            }
            default:
                BufferDecoder decoder = (BufferDecoder) target;
    
                try {
                    while (decoder.decodeNext()) {
                    }
    
                    return;
                } catch (InterruptedException e) {
                    // Unlike the agent loop, interruption here is rethrown unchecked instead of
                    // being swallowed.
                    throw new IllegalStateException(e);
                }
        }//switch
    }
}
