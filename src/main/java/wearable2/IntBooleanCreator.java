package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.zzdz;

import safeparcel.ParcelReader;

public final class IntBooleanCreator implements Parcelable.Creator<zzdz> {

  public IntBooleanCreator() {}

  public IntBooleanCreator(int i) {}

  @Override
  public zzdz createFromParcel(Parcel item) {
    int count = ParcelReader.validateObjectHeader(item);
    boolean flag = false;
    int version = 0;
    while (item.dataPosition() < count) {
      int field_id = item.readInt();
      switch ((char) field_id) {
        case '\u0001':
          version = ParcelReader.readInt(item, field_id);
          break;
        case '\u0002':
          flag = ParcelReader.readBoolean(item, field_id);
          break;
        default:
          ParcelReader.skipUnknownField(item, field_id);
      }
    }
    ParcelReader.ensureAtEnd(item, count);
    return new zzdz(version, flag);
  }

  @Override
  public zzdz[] newArray(int num) {
    return new zzdz[num];
  }
}
