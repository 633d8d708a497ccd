/*
 * Pairs a call's Status with the DataItem it produced in two public final fields set once by the
 * constructor, and the getters return them as given, null included.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

import wearable.DataItem;
import wearable.DataItemResultApi;

/**
 * {@link DataItemResultApi} implementation.
 */
public final class DataItemResult implements DataItemResultApi {
  public final Status status;
  public final DataItem dataItem;

  public DataItemResult(Status status, DataItem dataItem) {
    this.status = status;
    this.dataItem = dataItem;
  }

  @Override
  public DataItem getDataItem() {
    return dataItem;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
