package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

import safeparcel.ParcelReader;

public final class SafeParcelResponseCreator implements Parcelable.Creator<SafeParcelResponse> {

  public SafeParcelResponseCreator() {}

  public SafeParcelResponseCreator(int i) {}

  @Override
  public SafeParcelResponse createFromParcel(Parcel response) {
    int size = ParcelReader.validateObjectHeader(response);
    int versionCode = 0;
    Parcel parcel = null;
    zan className = null;
    while (response.dataPosition() < size) {
      int param = response.readInt();
      switch ((char) param) {
        case '\u0001':
          versionCode = ParcelReader.readInt(response, param);
          break;
        case '\u0002':
          parcel = ParcelReader.createParcel(response, param);
          break;
        case '\u0003':
          className = ParcelReader.createParcelable(response, param, zan.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(response, param);
      }
    }
    ParcelReader.ensureAtEnd(response, size);
    return new SafeParcelResponse(versionCode, parcel, className);
  }

  @Override
  public SafeParcelResponse[] newArray(int i) {
    return new SafeParcelResponse[i];
  }
}
