package wearable2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.internal.zzdx;

import safeparcel.SafeParcelReader;

public final class NodeCreator implements Parcelable.Creator {
	public NodeCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
		AppTheme theme = null;
		int number = 0;
		while (parcel.dataPosition() < objectEnd) {
			int header = parcel.readInt();
			char fieldId = (char) header;
			if (fieldId != '\u0002') {
				if (fieldId != '\u0003') {
					SafeParcelReader.skipUnknownField(parcel, header);
					continue;
				}
				theme = SafeParcelReader.createParcelable(parcel, header, AppTheme.CREATOR);
				continue;
			}
			number = SafeParcelReader.readInt(parcel, header);
		}
		SafeParcelReader.ensureAtEnd(parcel, objectEnd);
		return new zzdx(number, theme);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzdx[size];
	}

	public NodeCreator(int variant) {
	}
}
