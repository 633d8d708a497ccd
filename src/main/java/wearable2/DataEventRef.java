/*
 * Reads one data event from a row of a DataHolder. getType reads the event_type column at the
 * inherited row and window indexes on every call, and getDataItem builds a new DataItemRef over
 * the same row and dataOffset each time. freeze copies the event into a DataEventEntity.
 */
package wearable2;

import androidx.compose.runtime.changelist.a_2;

import com.google.android.gms.common.data.DataHolder;

import data.DataBufferRef;
import wearable.DataEvent;
import wearable.DataItem;

public final class DataEventRef extends DataBufferRef implements DataEvent {
    public final int dataOffset;

    public DataEventRef(DataHolder dataHolder, int i, int i2) {
        super(dataHolder, i);
        this.dataOffset = i2;
    }

    @Override
    public final Object freeze() {
        return new DataEventEntity(this);
    }

    @Override
    public final DataItem getDataItem() {
        return new DataItemRef(this.dataHolder, this.dataRowIndex, this.dataOffset);
    }

    @Override
    public final int getType() {
        return this.dataHolder.getInteger("event_type", this.dataRowIndex, this.windowIndex);
    }

    @Override
    public final String toString() {
        String str;
        // Uses the same mapping as DataEventEntity (1 "changed", 2 "deleted", others "unknown");
        // each toString call reads the holder again.
        int type = getType();
        if (type == 1) {
            str = "changed";
        } else if (type == 2) {
            str = "deleted";
        } else {
            str = "unknown";
        }
        return a_2.q("DataEventRef{ type=", str, ", dataitem=", getDataItem().toString(), " }");
    }
}
