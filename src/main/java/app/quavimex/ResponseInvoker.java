/*
 * Delays describing a response until invoke is called, and the class id fixed at construction
 * picks which description is made.
 */
package app.quavimex;

import com.braze.models.response.ResponseModel;
import com.braze.requests.framework.RequestSupport;

import kotlin.jvm.functions.Function0;

public final class ResponseInvoker implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final ResponseModel response;

    public ResponseInvoker(ResponseModel responseModel, int classId) {
        this.$r8$classId = classId;
        this.response = responseModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 asks the response model for its description and id 1 for its failure description;
        // any other id, such as 5, goes to the request support describer.
        switch (this.$r8$classId) {
            case 0:
                return ResponseModel.describe(this.response);
            case 1:
                return ResponseModel.describeFailure(this.response);
            default:
                return RequestSupport.describeResponse(this.response);
        }
    }
}
