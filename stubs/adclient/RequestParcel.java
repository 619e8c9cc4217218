// Stand-in for the Google Mobile Ads SDK: request sent to the ad manager.
package adclient;

import android.content.Context;

public class RequestParcel {
    public final RequestData data;

    public RequestParcel(RequestData data) {
        this.data = data;
    }

    public static RequestParcel from(Context context, RequestData data) {
        return new RequestParcel(data);
    }
}
