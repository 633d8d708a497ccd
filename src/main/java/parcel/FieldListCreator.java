package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class FieldListCreator implements Parcelable.Creator<zal> {

  public FieldListCreator() {}

  public FieldListCreator(int i) {}

  @Override
  public zal createFromParcel(Parcel en) {
    int size = ParcelReader.validateObjectHeader(en);
    int versionCode = 0;
    String className = null;
    ArrayList<zam> fields = null;
    while (en.dataPosition() < size) {
      int type = en.readInt();
      switch ((char) type) {
        case '\u0001':
          versionCode = ParcelReader.readInt(en, type);
          break;
        case '\u0002':
          className = ParcelReader.createString(en, type);
          break;
        case '\u0003':
          fields = ParcelReader.createTypedList(en, type, zam.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(en, type);
      }
    }
    ParcelReader.ensureAtEnd(en, size);
    return new zal(versionCode, className, fields);
  }

  @Override
  public zal[] newArray(int page) {
    return new zal[page];
  }
}
