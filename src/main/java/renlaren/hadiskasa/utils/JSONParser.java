/*
 * Joins the pairs into a form body, sends it with POST, reads the whole reply as UTF-8 text and
 * parses it as a JSON array. An IO or parse failure is logged with the address and returned as
 * null, so callers must check for null before use.
 */
package renlaren.hadiskasa.utils;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Posts form parameters to an address and parses the reply as a JSON array. Blocks, so call it off
 * the main thread.
 */
public class JSONParser {

    /** Returns the parsed reply, or null when the request or the parse fails. */
    public JSONArray getJSONFromUrl(String url, List<NameValuePair> params) {
        try {
            // Pairs are joined as name=value with & between them, and both parts are URL-encoded.
            // For example (a, 1) and (b, x y) become a=1&b=x+y. An empty list sends an empty body.
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body is written and closed before the reply is asked for, since reading the
            // reply sends the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            StringBuilder reply = new StringBuilder();
            // An HTTP error status makes getInputStream throw IOException, so such replies also
            // end as null.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined back with newlines. Line breaks do not change how the JSON
                    // parses.
                    reply.append(line).append('\n');
                }
            }
            return new JSONArray(reply.toString());
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "getJSONFromUrl " + url, e);
            return null;
        }
    }
}
