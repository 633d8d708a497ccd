/*
 * Holds a snapshot of a DataEvent: the constructor copies its type and wraps its data item in a
 * new DataItemEntity. freeze returns this object itself, and isDataValid is always true. toString
 * maps type 1 to "changed", type 2 to "deleted" and any other value to "unknown".
 */
package wearable2;

import androidx.compose.runtime.changelist.a_2;

import wearable.DataEvent;
import wearable.DataItem;

public final class DataEventEntity implements DataEvent {
    public final DataItemEntity dataItem;
    public final int type;

    public DataEventEntity(DataEvent dataEvent) {
        this.type = dataEvent.getType();
        DataItem dataItem = dataEvent.getDataItem();
        this.dataItem = new DataItemEntity(dataItem);
    }

    @Override
    public final Object freeze() {
        return this;
    }

    @Override
    public final DataItem getDataItem() {
        return this.dataItem;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean isDataValid() {
        return true;
    }

    @Override
    public final String toString() {
        String str;
        int i = this.type;
        if (i == 1) {
            str = "changed";
        } else if (i == 2) {
            str = "deleted";
        } else {
            str = "unknown";
        }
        DataItemEntity dataItemEntity = this.dataItem;
        return a_2.q("DataEventEntity{ type=", str, ", dataitem=", dataItemEntity.toString(), " }");
    }
}
