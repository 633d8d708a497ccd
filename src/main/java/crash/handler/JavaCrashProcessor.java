/*
 * Builds a CrashReport from a throwable and its cause chain, cutting the name to 250 characters
 * and the message to 1000. The stack text lists each throwable's text followed by its frames, with
 * each cause prefixed by "Caused by:". Building stops at the line limit or after about 128000
 * characters.
 */
package crash.handler;

import com.dynatrace.android.agent.crash.PlatformType;

import sdk.version.DevLogger;

public class JavaCrashProcessor implements CrashProcessor {

    private static final int MAX_STACK_TRACE_LENGTH = 128000;
    private static final int MAX_CRASH_EXCEPTION_NAME_LENGTH = 250;
    private static final int MAX_CRASH_MESSAGE_LENGTH = 1000;

    public final Throwable throwable;
    /**
     * Counts lines of throwable text and frames together; a "Caused by" prefix shares its line
     * with the text that follows it.
     */
    public final int stackTranceLinesLimit;

    public JavaCrashProcessor(Throwable throwable, int stackTranceLines) {
        this.throwable = throwable;
        this.stackTranceLinesLimit = stackTranceLines;
    }

    @Override
    public final CrashReport process() {
        Throwable throwable = this.throwable;
        String name = DevLogger.truncateString(throwable.getClass().getName(), MAX_CRASH_EXCEPTION_NAME_LENGTH);
        String message = DevLogger.truncateString(throwable.toString(), MAX_CRASH_MESSAGE_LENGTH);
        StringBuilder stack = new StringBuilder();

        int processedStrCount = 0;
        int processedLineCount = 0;
        // length of the stack text that is kept when the size limit is exceeded
        int lastValidStrCount = 0;

        // Each pass adds one throwable, so the loop ends at the end of the chain, at the line
        // limit, or once the text has passed the size limit.
        while (throwable != null && processedLineCount < stackTranceLinesLimit && processedStrCount + 0 <= MAX_STACK_TRACE_LENGTH) {

            // Every pass adds at least one line, because splitting an empty string yields one
            // element, so only the first throwable goes without a prefix.
            if (processedLineCount > 0) {
                stack.append("\nCaused by: ");
                processedStrCount += "Caused by: ".length() + 1;
            }

            String throwableString = throwable.toString();
            if (throwableString == null) {
                throwableString = "";
            } else {
                // Room is 128000 minus the kept length, minus 12 for the prefix, floored at 0 and
                // capped at 1000; with 127990 kept on a cause pass, the text becomes empty.
                int maxLength = Math.min(Math.max(0, MAX_STACK_TRACE_LENGTH - lastValidStrCount - (processedLineCount > 0 ? 12 : 0)), MAX_CRASH_MESSAGE_LENGTH);
                if (throwableString.length() > maxLength) {
                    throwableString = throwableString.substring(0, maxLength);
                }
            }
            String[] lines = throwableString.split("\n");

            // If the text has more lines than the remaining budget, the loop adds just enough to
            // reach the limit and ends the walk; for example, a limit of 5 with 3 used keeps 2
            // lines.
            if (lines.length > stackTranceLinesLimit - processedLineCount) {
                for (int i = 0; processedLineCount < stackTranceLinesLimit; ++i) {
                    if (i > 0) {
                        stack.append("\n");
                    }
                    stack.append(lines[i]);
                    ++processedLineCount;
                    processedStrCount = stack.length();
                }
                break;
            }

            stack.append(throwableString);

            processedLineCount += lines.length;
            processedStrCount = stack.length();
            lastValidStrCount = processedStrCount;


            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace != null) {

                // With a limit of 10 and one text line already used, at most 9 frames are added.
                int linesToProcess = Math.min(stackTrace.length, stackTranceLinesLimit - processedLineCount);

                for (int i = 0; i < linesToProcess && processedStrCount < MAX_STACK_TRACE_LENGTH; ++i) {
                    stack.append("\n").append("\tat ").append(stackTrace[i]);
                    // Keeps the length from before this frame, so an overflow cut drops the frame
                    // that crossed the limit.
                    lastValidStrCount = processedStrCount;
                    processedStrCount = stack.length();
                    ++processedLineCount;
                }
            }

            throwable = throwable.getCause();
        }

        // Only overflowing text is cut back; both branches trim surrounding whitespace.
        final String stackStr = processedStrCount > MAX_STACK_TRACE_LENGTH
                ? stack.substring(0, lastValidStrCount).trim()
                : stack.toString().trim();

        return new CrashReport(name, message, stackStr, PlatformType.JAVA);
    }

}
