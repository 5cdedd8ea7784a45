/*
 * Process-wide holder of one Volley queue, created on the first getInstance call. It keeps the
 * application context so no activity is held, and context arguments passed in later calls are
 * ignored.
 */
package midevo.alexey.chinacategories.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class RequestQueue {

    private static RequestQueue sInstance;
    private final com.android.volley.RequestQueue mRequestQueue;

    private RequestQueue(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RequestQueue(context);
        }
        return sInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

}
