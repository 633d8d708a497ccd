package app.cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

import cj.a_2;

/** Creates {@link CastOptions} from a parcel. */
public final class CastOptionsCreator implements Parcelable.Creator {
  public CastOptionsCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = a_2.validateObjectHeader(parcel);
    String str = null;
    LaunchOptions launchOptions = null;
    CastMediaOptions mediaOptions = null;
    ArrayList<String> stringList = null;
    ArrayList<String> stringList2 = null;
    boolean flag16 = false;
    boolean flag12 = false;
    boolean flag4 = false;
    boolean flag6 = false;
    boolean flag14 = false;
    boolean flag8 = false;
    boolean flag10 = false;
    boolean flag11 = false;
    int i = 0;
    double d = 0.0d;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch ((char) header) {
        case 2:
          str = a_2.createString(parcel, header);
          continue;
        case 3:
          stringList = a_2.createStringList(parcel, header);
          continue;
        case 4:
          flag4 = a_2.readBoolean(parcel, header);
          continue;
        case 5:
          launchOptions = (LaunchOptions) a_2.createParcelable(parcel, header, LaunchOptions.CREATOR);
          continue;
        case 6:
          flag6 = a_2.readBoolean(parcel, header);
          continue;
        case 7:
          mediaOptions = (CastMediaOptions) a_2.createParcelable(parcel, header, CastMediaOptions.CREATOR);
          continue;
        case '\b':
          flag8 = a_2.readBoolean(parcel, header);
          continue;
        case '\t':
          d = a_2.readDouble(parcel, header);
          continue;
        case '\n':
          flag10 = a_2.readBoolean(parcel, header);
          continue;
        case 11:
          flag11 = a_2.readBoolean(parcel, header);
          continue;
        case '\f':
          flag12 = a_2.readBoolean(parcel, header);
          continue;
        case '\r':
          stringList2 = a_2.createStringList(parcel, header);
          continue;
        case '\u000e':
          flag14 = a_2.readBoolean(parcel, header);
          continue;
        case 15:
          i = a_2.readInt(parcel, header);
          continue;
        case 16:
          flag16 = a_2.readBoolean(parcel, header);
          continue;
        default:
          a_2.skipUnknownField(parcel, header);
          continue;
      }
    }
    a_2.ensureAtEnd(parcel, end);
    return new CastOptions(str, stringList, flag4, launchOptions, flag6, mediaOptions, flag8, d, flag10, flag11, flag12, stringList2, flag14, i, flag16);
  }

  @Override
  public final Object[] newArray(int i) {
    return new CastOptions[i];
  }

  public CastOptionsCreator(int i) {}
}
