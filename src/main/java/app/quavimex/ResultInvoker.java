/*
 * Delays describing a response result until invoke is called, and picks the describer by the class
 * id fixed at construction.
 */
package app.quavimex;

import com.braze.models.response.ResponseResult;
import com.braze.storage.StorageSupport;

import kotlin.jvm.functions.Function0;

public final class ResultInvoker implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final ResponseResult source;

    public ResultInvoker(ResponseResult responseResult, int classId) {
        this.$r8$classId = classId;
        this.source = responseResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 uses the result's own describer; every other value, such as 1 or -1, goes to
        // the storage support describer.
        switch (this.$r8$classId) {
            case 0:
                return ResponseResult.describe(this.source);
            default:
                return StorageSupport.describeResult(this.source);
        }
    }
}
