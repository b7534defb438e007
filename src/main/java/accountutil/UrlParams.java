package accountutil;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * URL Params.
 */
public class UrlParams {
    /**
     * Merge or modify query parameters in url.
     *
     * @param url            the url to change.
     * @param queryParamsMap the query params to be added or modified.
     * @return the url changed.
     */
    public static String mergeQueryParams(final String url, final Map<String, String> queryParamsMap) {
        final Map<String, String> tempMap = new HashMap<>();
        final Uri uri = Uri.parse(url);
        try {
            // Opaque URIs such as "mailto:a@b" throw here, and the url is returned unchanged.
            for (final String key : uri.getQueryParameterNames()) {
                tempMap.put(key, uri.getQueryParameter(key));
            }
        } catch (final UnsupportedOperationException e) {
            // not a hierarchical uri
            return url;
        }
        if (queryParamsMap != null) {
            // Given entries override same-named params. A repeated key keeps only its first value,
            // and the final order follows HashMap iteration.
            tempMap.putAll(queryParamsMap);
        }
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.clearQuery();
        for (final Map.Entry<String, String> entry : tempMap.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
