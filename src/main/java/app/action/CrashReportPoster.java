/*
 * Runs one crash report hand-off on its own thread named "POST CrashReport". The constructor
 * captures the report, session info, type, send flag, timestamp and duration. run passes them
 * unchanged to the agent's e method and stores the boolean it returns in sent. sent stays false
 * until run finishes, so read it after joining the thread.
 */
package app.action;

import report.CrashReport;
import session.SessionInfo;

public final class CrashReportPoster extends Thread {
    public boolean sent = false;
    public final int reportType;
    public final CrashReport report;
    public final SessionInfo sessionInfo;
    public final boolean sendNow;
    public final long timestamp;
    public final long duration;
	public final com.dynatrace.android.agent.b agent;

    public CrashReportPoster(final com.dynatrace.android.agent.b agent,
                             final CrashReport report,
                             final SessionInfo sessionInfo,
                             final int reportType, final boolean sendNow,
                             final long timestamp, final long duration) {
        super();
        this.agent = agent;
        setName("POST CrashReport");
        this.report = report;
        this.sessionInfo = sessionInfo;
        this.reportType = reportType;
        this.sendNow = sendNow;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void run() {
       // The trailing false is a fixed argument; every other argument comes from the constructor.
       this.sent = agent.e(
                        report, sessionInfo, reportType, sendNow,
                        timestamp, duration, false);
    }
}
