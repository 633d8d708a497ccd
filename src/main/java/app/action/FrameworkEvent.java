/*
 * Builds the query-string payload for a framework event from the ActionBase fields. It adds a fw
 * flag of "1" or "0" taken from frameworkFlag, which is false unless set after construction.
 */
package app.action;

import app.util.Helpers;
import com.dynatrace.android.agent.EventType;

public final class FrameworkEvent extends ActionBase {

    public boolean frameworkFlag;

    public FrameworkEvent(String name, int parentId, EventType eventType, long startTime, com.dynatrace.android.agent.data.a_2 startData, int screenLoadRelations, boolean addVisual) {
        super(name, parentId, eventType, startTime, startData, screenLoadRelations, addVisual);
    }

    @Override
    public final StringBuilder createEventData() {

        return Helpers.newBuilderWith("et=")
                    .append(eventType.getProtocolId())
                    .append("&it=")
                    .append(Thread .currentThread().getId())
                    .append("&pa=")
                    .append(parentId)
                    .append("&s0=")
                    .append(sequence + 100)
                    .append("&t0=")
                    .append(startTime)
                    .append("&fw=")
                    .append(!this.frameworkFlag ? "0" : "1");
    }
}
