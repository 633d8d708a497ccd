package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator<zan> {

  public ItemListCreator() {}

  public ItemListCreator(int i) {}

  @Override
  public zan createFromParcel(Parcel in) {
    int size = ParcelReader.validateObjectHeader(in);
    int versionCode = 0;
    ArrayList<zal> list = null;
    String className = null;
    while (in.dataPosition() < size) {
      int param = in.readInt();
      switch ((char) param) {
        case '\u0001':
          versionCode = ParcelReader.readInt(in, param);
          break;
        case '\u0002':
          list = ParcelReader.createTypedList(in, param, zal.CREATOR);
          break;
        case '\u0003':
          className = ParcelReader.createString(in, param);
          break;
        default:
          ParcelReader.skipUnknownField(in, param);
      }
    }
    ParcelReader.ensureAtEnd(in, size);
    return new zan(versionCode, className, list);
  }

  @Override
  public zan[] newArray(int size) {
    return new zan[size];
  }
}
