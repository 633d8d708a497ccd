/*
 * Turns a finished Result into its outputStream field by casting it to OutputStreamResultImpl, so
 * any other Result type throws ClassCastException.
 */
package wearable2;

import com.google.android.gms.common.api.Result;

import service.client.ResultConverter;

public final class DataItemConverter implements ResultConverter {
  public static final DataItemConverter INSTANCE = new DataItemConverter();

  @Override
  public Object convert(Result status) {
    return ((OutputStreamResultImpl) status).outputStream;
  }
}
