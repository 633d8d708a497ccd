package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzas;
import com.google.android.gms.wearable.internal.zzeb;

import safeparcel.ParcelReader;

public final class IntParcelableCreator implements Parcelable.Creator<zzeb> {

  public IntParcelableCreator() {}

  public IntParcelableCreator(int i) {}

  @Override
  public zzeb createFromParcel(Parcel li) {
    int count = ParcelReader.validateObjectHeader(li);
    int index = 0;
    zzas start = null;
    while (li.dataPosition() < count) {
      int mask = li.readInt();
      switch ((char) mask) {
        case '\u0002':
          index = ParcelReader.readInt(li, mask);
          break;
        case '\u0003':
          start = ParcelReader.createParcelable(li, mask, zzas.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(li, mask);
      }
    }
    ParcelReader.ensureAtEnd(li, count);
    return new zzeb(index, start);
  }

  @Override
  public zzeb[] newArray(int i) {
    return new zzeb[i];
  }
}
