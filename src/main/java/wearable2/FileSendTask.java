/*
 * Sends a local file to the remote service on whatever thread runs it. It checks that the URI uses
 * the file scheme, opens the file as a ParcelFileDescriptor, and passes it to sendFile with the
 * path string, offset and length. Each failure is reported through the result holder as a Status
 * with its own code, and the task then stops.
 */
package wearable2;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.connection.ResultHolder;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileSendTask implements Runnable {
	public final ApiClientImpl service;
	public final Uri uri;
	public final ResultHolder result;
	public final String path;
	public final long offset;
	public final long length;

	public FileSendTask(ApiClientImpl service, Uri uri, ResultHolder result, String path,
			long offset, long length) {
		this.service = service;
		this.uri = uri;
		this.result = result;
		this.path = path;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public final void run() {
		Uri uri = this.uri;
		String scheme = uri.getScheme();
		ResultHolder result = this.result;
		// Only file-scheme URIs pass this check; a null scheme also fails with status 10.
		if (scheme != "file" && (scheme == null || !scheme.equals("file"))) {
			result.setFailedResult(
					new Status(10, "Channel.sendFile used with non-file URI", null, null));
			return;
		}
		File file = new File(uri.getPath());
		ParcelFileDescriptor descriptor;
		try {
			descriptor = ParcelFileDescriptor.open(file, 268435456);
		} catch (FileNotFoundException e) {
			String message = "File couldn't be opened for Channel.sendFile: ".concat(file.toString());
			result.setFailedResult(new Status(13, null, null, null));
			return;
		}
		try {
			((WearableService) service.getService())
					.sendFile(new ExecuteCallback(result, 13), path, descriptor, offset, length);
		} catch (RemoteException e) {
			result.setFailedResult(new Status(8, null, null, null));
			return;
		} finally {
			// Once the remote call has returned or thrown, the descriptor is closed, and any
			// IOException from the close is ignored.
			try {
				descriptor.close();
			} catch (IOException e) {
			}
		}
	}
}
