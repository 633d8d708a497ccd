package service.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

import parceling.ParcelReader;
import parceling.StringResourceTextContent;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = parceling.ParcelReader.validateObjectHeader(parcel);
        Scope[] scopeArr = GetServiceRequest.o;
        Bundle bundle = new Bundle();
        Feature[] featureArr = GetServiceRequest.p;
        Feature[] secondFeatures = featureArr;
        String str = null;
        IBinder iBinder = null;
        Account account = null;
        String stringField15 = null;
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        boolean boolField12 = false;
        int intField13 = 0;
        boolean boolField14 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    intField1 = parceling.ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    intField2 = parceling.ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    intField3 = parceling.ParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    str = parceling.ParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    iBinder = parceling.ParcelReader.readIBinder(parcel, header);
                    break;
                case '\u0006':
                    scopeArr = parceling.ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case '\u0007':
                    bundle = parceling.ParcelReader.createBundle(parcel, header);
                    break;
                case '\b':
                    account = parceling.ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    featureArr = parceling.ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\u000b':
                    secondFeatures = parceling.ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\f':
                    boolField12 = parceling.ParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    intField13 = parceling.ParcelReader.readInt(parcel, header);
                    break;
                case '\u000e':
                    boolField14 = parceling.ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u000f':
                    stringField15 = parceling.ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        parceling.ParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceRequest(intField1, intField2, intField3, str, iBinder, scopeArr, bundle, account, featureArr, secondFeatures, boolField12, intField13, boolField14, stringField15);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

    public GetServiceRequestCreator() {}

    public GetServiceRequestCreator(int ignored) {}

    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = parceling.StringResourceTextContent.startObject(parcel, 20293);
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.a);
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.b);
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.c);
        parceling.StringResourceTextContent.writeString(parcel, 4, getServiceRequest.d, false);
        parceling.StringResourceTextContent.writeIBinder(parcel, 5, getServiceRequest.e, false);
        parceling.StringResourceTextContent.writeTypedArray(parcel, 6, getServiceRequest.f, flags, false);
        parceling.StringResourceTextContent.writeBundle(parcel, 7, getServiceRequest.g, false);
        parceling.StringResourceTextContent.writeParcelable(parcel, 8, getServiceRequest.h, flags, false);
        parceling.StringResourceTextContent.writeTypedArray(parcel, 10, getServiceRequest.i, flags, false);
        parceling.StringResourceTextContent.writeTypedArray(parcel, 11, getServiceRequest.j, flags, false);
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(getServiceRequest.k ? 1 : 0);
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.l);
        int boolAsInt = 1;
        if (!getServiceRequest.m) {
            boolAsInt = 0;
        }
        parceling.StringResourceTextContent.writeFieldHeader(parcel, 14, 4);
        parcel.writeInt(boolAsInt);
        parceling.StringResourceTextContent.writeString(parcel, 15, getServiceRequest.n, false);
        parceling.StringResourceTextContent.finishObject(parcel, start);
    }
}
