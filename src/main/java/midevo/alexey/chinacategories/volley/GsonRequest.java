/*
 * Volley request that uses the caller's headers when given and decodes the reply bytes as JSON
 * into the given class. It keeps Volley's cache metadata taken from the response headers.
 */
package midevo.alexey.chinacategories.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/** A GET request whose JSON response Gson parses. */
public class GsonRequest<T> extends JsonRequest<T> {

    private final Class<T> mClass;
    private final Map<String, String> mHeaders;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        mClass = clazz;
        mHeaders = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers instead of sending none.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or UTF-8 when none is
            // named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new Gson().fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset is turned here into a ParseError that goes to the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

}
