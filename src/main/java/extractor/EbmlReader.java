/*
 * Keeps fields for the element being read, plus an eight-byte scratch buffer that readLongBytes
 * uses to turn a run of bytes into a number.
 */
package extractor;

import extraction.GenreGridContent;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
   public IconSpec currentElement;
   public int elementState;
   public int elementLength;
   public long elementValue;
   public final byte[] scratch = new byte[8];
   public final ArrayDeque elementStack = new ArrayDeque();
   public final VarintReader varintReader = new VarintReader();

   // Reads byteLength bytes as a big-endian unsigned value.
   public final long readLongBytes(GenreGridContent input, int byteLength) throws IOException {
      // byteLength must not exceed 8, the size of scratch.
      input.readFully(this.scratch, 0, byteLength);
      long value = 0L;

      for (int i = 0; i < byteLength; ++i) {
         // The & 255 stops sign extension of negative bytes, so 0x01 then 0x02 gives 258.
         value = value << 8 | this.scratch[i] & 255;
      }

      return value;
   }
}
