/*
 * Reads variable-length integers in which the highest set bit of the first byte gives the total
 * length, from one to eight bytes. readVarint can resume: it records the length after reading the
 * first byte, so a retry after the rest failed to read does not read that byte again.
 */
package extractor;

import extraction.GenreGridContent;

import java.io.IOException;

public final class VarintReader {
   /**
    * Entry i tests bit 7 - i, so a first byte of 0x20 matches at index 2 and gives length 3.
    */
   public static final long[] LENGTH_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
   public final byte[] scratch = new byte[8];
   public int readState;
   public int varintLength;

   public final long readVarint(GenreGridContent input, boolean allowEndOfInput, boolean isEbmlVarint, int maxAllowedLength) throws IOException {
      if (this.readState == 0) {
         if (!input.readFully(this.scratch, 0, 1, allowEndOfInput)) {
            return -1L;
         }

         this.varintLength = parseVarintLength(this.scratch[0] & 255);
         if (this.varintLength == -1) {
            // Only a zero first byte matches no mask.
            throw new IllegalStateException("No valid varint length mask found");
         }

         this.readState = 1;
      }

      // An over-long value returns -2 and leaves its remaining bytes unread.
      if (this.varintLength > maxAllowedLength) {
         this.readState = 0;
         return -2L;
      } else {
         if (this.varintLength != 1) {
            input.readFully(this.scratch, 1, this.varintLength - 1);
         }

         this.readState = 0;
         return parseVarint(this.scratch, this.varintLength, isEbmlVarint);
      }
   }

   public static int parseVarintLength(int firstByte) {
      for(int i = 0; i < LENGTH_MASKS.length; ++i) {
         if ((LENGTH_MASKS[i] & (long)firstByte) != 0L) {
            return i + 1;
         }
      }

      return -1;
   }

   public static long parseVarint(byte[] varintBytes, int length, boolean removeMask) {
      long varint = (long)(varintBytes[0] & 255);
      if (removeMask) {
         // With removeMask, 0x40 0x7F of length 2 gives 127; without it, the same bytes give
         // 16511.
         varint &= ~LENGTH_MASKS[length - 1];
      }

      for(int i = 1; i < length; ++i) {
         varint = varint << 8 | (long)(varintBytes[i] & 255);
      }

      return varint;
   }
}
