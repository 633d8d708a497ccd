/*
 * Holds a fixed ByteString parsed once from a hex literal.
 */
package app.websocket;

import okio.ByteString;

public abstract class DeflateBlocks {

    public static final ByteString emptyDeflateBlock = ByteString.Companion.decodeHex("000000ffff");
}
