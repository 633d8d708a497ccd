/*
 * Reuses two loose fields, data and size, for unrelated jobs, and each method casts data to the
 * type its job needs. As a codec list, data caches the MediaCodecInfo array and size is the list
 * kind. As a pool, data is an Object array and size counts filled slots. As a byte peeker, data is
 * a CipherSettingsHolder and size totals the bytes peeked. As a view command, data is a
 * BottomSheetBehavior and size is the state to set. Calls that don't match how the instance was
 * built throw ClassCastException.
 */
package extractor;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.constraintlayout.core.a_2;

import app.json.CipherSettingsHolder;

import codec.CodecListAccessor;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import commands.CommandArguments;
import commands.ViewCommand;

import extraction.GenreGridContent;

import java.io.IOException;

public final class MultiTypeHolder implements ViewCommand, CodecListAccessor {
   public Object data;
   public int size;

   public MultiTypeHolder(Object data, int size) {
      this.data = data;
      this.size = size;
   }

   /**
    * Type 4 gives an empty 256-slot pool for acquire and release, and any other type gives the
    * buffer holder that readEbmlVarint uses. size starts at 0 either way.
    */
   public MultiTypeHolder(int type) {
      switch (type) {
         case 4:
            this.data = new Object[256];
            return;
         default:
            this.data = new CipherSettingsHolder(8);
            return;
      }
   }

   public MultiTypeHolder() {
   }

   @Override
   public MediaCodecInfo getCodecInfoAt(int index) {
      // The codec list is loaded lazily on first access.
      if (this.data == null) {
         this.data = new MediaCodecList(this.size).getCodecInfos();
      }
      return ((MediaCodecInfo[]) this.data)[index];
   }

   /**
    * Pops the most recently released object and clears its slot, or returns null when the pool is
    * empty.
    */
   public Object acquire() {
      if (this.size > 0) {
         int last = this.size - 1;
         Object[] pool = (Object[]) this.data;
         Object instance = pool[last];
         pool[last] = null;
         this.size--;
         return instance;
      }
      return null;
   }

   @Override
   public boolean isFeatureSupported(String feature, String type, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureSupported(feature);
   }

   @Override
   public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureRequired(feature);
   }

   @Override
   public int getCodecCount() {
      if (this.data == null) {
         this.data = new MediaCodecList(this.size).getCodecInfos();
      }
      return ((MediaCodecInfo[]) this.data).length;
   }

   @Override
   public boolean listsSecureDecoders() {
      return true;
   }

   /**
    * Peeks without consuming. A zero first byte returns Long.MIN_VALUE. Example: 0x41 0x23 finds
    * the marker bit at 0x40, keeps 0x01, appends 0x23 to get 291, and adds 2 to size.
    */
   public long readEbmlVarint(GenreGridContent input) throws IOException {
      CipherSettingsHolder holder = (CipherSettingsHolder) this.data;
      input.peekFully(holder.data, 0, 1);
      int value = holder.data[0] & 255;
      if (value == 0) {
         return Long.MIN_VALUE;
      } else {
         // Each leading zero bit of the first byte adds one more byte to the value.
         int mask = 128;
         int extraBytes = 0;

         while ((value & mask) == 0) {
            mask >>= 1;
            ++extraBytes;
         }

         value &= ~mask;
         input.peekFully(holder.data, 1, extraBytes);

         for (int i = 1; i <= extraBytes; ++i) {
            value = value << 8 | holder.data[i] & 255;
         }

         this.size += extraBytes + 1;
         return (long) value;
      }
   }

   public void release(a_2 instance) {
      Object[] pool = (Object[]) this.data;
      // When the pool is full, the instance is dropped.
      if (this.size < pool.length) {
         pool[this.size] = instance;
         this.size++;
      }
   }

   /**
    * Applies size as the bottom sheet state and reports the command as handled, whatever view and
    * arguments arrive.
    */
   @Override
   public boolean perform(View view, CommandArguments arguments) {
      ((BottomSheetBehavior) this.data).setState(this.size);
      return true;
   }
}
