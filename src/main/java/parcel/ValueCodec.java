/*
 * Declares a versioned transform with flags that encodes values and decodes them.
 */
package parcel;

public interface ValueCodec {
  int getVersion();

  int getFlags();

  Object encode(Object value);

  Object decode(Object value);
}
