/*
 * Supplies a body for each callback overridden here, and every one of them throws
 * UnsupportedOperationException. A subclass overrides only the non-final callbacks it expects to
 * receive, and any other callback fails loudly. The methods marked final cannot be overridden, so
 * those callbacks throw for every subclass. No state is kept, so the callbacks may arrive in any
 * order.
 */
package wearable2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzca;
import com.google.android.gms.wearable.internal.zzcc;
import com.google.android.gms.wearable.internal.zzcg;
import com.google.android.gms.wearable.internal.zzcl;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdx;
import com.google.android.gms.wearable.internal.zzdz;
import com.google.android.gms.wearable.internal.zzeb;
import com.google.android.gms.wearable.internal.zzed;
import com.google.android.gms.wearable.internal.zzef;
import com.google.android.gms.wearable.internal.zzei;
import com.google.android.gms.wearable.internal.zzek;
import com.google.android.gms.wearable.internal.zzem;
import com.google.android.gms.wearable.internal.zzen;
import com.google.android.gms.wearable.internal.zzep;
import com.google.android.gms.wearable.internal.zzer;
import com.google.android.gms.wearable.internal.zzet;
import com.google.android.gms.wearable.internal.zzev;
import com.google.android.gms.wearable.internal.zzex;
import com.google.android.gms.wearable.internal.zzez;
import com.google.android.gms.wearable.internal.zzfb;
import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzff;
import com.google.android.gms.wearable.internal.zzfh;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzhi;
import com.google.android.gms.wearable.internal.zzhm;
import com.google.android.gms.wearable.internal.zzho;
import com.google.android.gms.wearable.internal.zzhs;
import com.google.android.gms.wearable.internal.zzhw;
import com.google.android.gms.wearable.internal.zzhy;
import com.google.android.gms.wearable.internal.zzic;
import com.google.android.gms.wearable.internal.zzs;
import com.google.android.gms.wearable.internal.zzx;

public class WearableCallbackStub extends WearableStubBase {
  public WearableCallbackStub() {}

  /**
   * The int argument is ignored; this builds the same stateless stub as the no-argument
   * constructor.
   */
  public WearableCallbackStub(int i) {}

  /**
   * Non-final, so a subclass expecting zzh responses overrides this; without an override the
   * exception propagates to whoever delivered the response.
   */
  @Override
  public void zzb(zzh response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final: subclasses cannot replace it, so every zzs response ends in this exception.
   */
  @Override
  public final void zzc(zzs response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final like zzc, so zzx responses always throw.
   */
  @Override
  public final void zzd(zzx response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zze(zzca response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzf(zzcc response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final; takes zzcg, the same type zzh takes.
   */
  @Override
  public void zzg(zzcg response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Shares zzg's parameter type, so a subclass handling both must override each one; overriding
   * only one leaves the other throwing.
   */
  @Override
  public void zzh(zzcg response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final; the only callback here taking a DataHolder, which this body leaves untouched.
   */
  @Override
  public void zzi(DataHolder holder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzj(zzdr response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzk(zzdv response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final, as are zzm and the other methods marked so below; no subclass can support those
   * callbacks.
   */
  @Override
  public final void zzl(zzdx response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final, so zzdz responses, the type IntBooleanCreator builds from a parcel, always throw.
   */
  @Override
  public final void zzm(zzdz response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final: overriding it is how a subclass accepts zzeb responses, the type
   * IntParcelableCreator reads from a parcel.
   */
  @Override
  public void zzn(zzeb response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzo(zzed response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzp(zzef response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Deprecated and final, so no subclass can make this callback succeed.
   */
  @Override
  @Deprecated
  public final void zzq(zzei response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzr(zzek response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzs(zzem response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final, although it sits between the final zzs and zzu.
   */
  @Override
  public void zzt(zzen response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final, so zzep responses throw for every subclass.
   */
  @Override
  public final void zzu(zzep response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzv(zzer response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzw(zzet response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzx(zzev response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzy(zzex response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzz(zzez response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzA(zzfb response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzB(zzfd response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzC(zzff response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final; zzfh responses always throw.
   */
  @Override
  public final void zzD(zzfh response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzE(zzfj response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzF(zzic response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final, like zzI through zzL below.
   */
  @Override
  public void zzG(zzhi response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzH(zzhm response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzI(zzho response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzJ(zzhs response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzK(zzhy response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Takes zzhw while zzK takes zzhy; when overriding, match the parameter type, not the letter.
   */
  @Override
  public void zzL(zzhw response) {
    throw new UnsupportedOperationException();
  }

  /**
   * Non-final; receives a bare Status rather than a response object.
   */
  @Override
  public void zzM(Status status) {
    throw new UnsupportedOperationException();
  }

  /**
   * Final and last; zzcl responses always throw.
   */
  @Override
  public final void zzN(zzcl response) {
    throw new UnsupportedOperationException();
  }
}
