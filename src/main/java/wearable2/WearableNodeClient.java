/*
 * Exposes four node queries as Tasks by two routes. Companion-package and node-id lookups build
 * RemoteCallOptions with a call object, one required feature and a numeric method id, then submit
 * them through c(0, ...). Connected-node and local-node queries enqueue a StatusCallOperation on
 * the delegate's client and convert its result into a Task.
 */
package wearable2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;

import app.connection.RemoteCallOptions;
import app.connection.RemoteCallOptionsBuilder;
import service.client.TaskUtils;
import tasks.Task;
import wearable.WearableClientBase;
import wearable.WearableFeatures;

/**
 * Client for querying wearable nodes.
 */
public final class WearableNodeClient extends WearableClientBase {
  public WearableNodeClient(Activity activity, com.google.android.gms.common.api.i_2 options) {
    super(activity, options);
  }

  public WearableNodeClient(Context context, com.google.android.gms.common.api.i_2 options) {
    super(context, options);
  }

  @Override
  public Task getCompanionPackageForNode(String nodeId) {
    RemoteCallOptionsBuilder builder = RemoteCallOptions.builder();
    builder.remoteCall = new CompanionPackageCall(this, nodeId);
    builder.features = new Feature[] {WearableFeatures.zzc};
    builder.methodId = 24023;
    return c(0, builder.build());
  }

  @Override
  public Task getConnectedNodes() {
    // The second argument differs per query: 2 here with ConnectedNodesConverter, and 1 in
    // getLocalNode with NodeConverter.
    StatusCallOperation h = new StatusCallOperation(delegate, 2);
    com.google.android.gms.common.api.j_2 client = delegate.client;
    // getClass() throws NullPointerException here if the delegate has no client, before the
    // operation is prepared.
    client.getClass();
    // The operation is prepared with zak before zau receives it, and both node queries keep this
    // order.
    h.zak();
    client.j.zau(client, 0, h);
    return TaskUtils.toTask(h, ConnectedNodesConverter.INSTANCE);
  }

  @Override
  public Task getLocalNode() {
    StatusCallOperation h = new StatusCallOperation(delegate, 1);
    com.google.android.gms.common.api.j_2 client = delegate.client;
    client.getClass();
    h.zak();
    client.j.zau(client, 0, h);
    return TaskUtils.toTask(h, NodeConverter.INSTANCE);
  }

  @Override
  public Task getNodeId(String packageName) {
    RemoteCallOptionsBuilder builder = RemoteCallOptions.builder();
    builder.remoteCall = new NodeIdCall(this, packageName);
    builder.features = new Feature[] {WearableFeatures.zzn};
    builder.methodId = 24025;
    return c(0, builder.build());
  }
}
