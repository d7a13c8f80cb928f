/*
 * Sends the sync's HTTP requests and returns each response body as text. getStream encodes the
 * parameters and either posts them as a form or appends them to the URL. uploadImage streams a
 * file as one multipart part. Both pass the connection to read, which checks the status and
 * collects the body. Every failure, including a status other than 200, is logged and returns an
 * empty string.
 */
package com.example.whole.seller.SyncDone.SyncAdapter.net;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class NetworkStream {

    private static final String TAG = "NetworkStream";
    /**
     * Milliseconds, used for both the connect and the read timeout of every connection.
     */
    private static final int TIMEOUT = 30000;

    // method 1 = GET with the parameters in the query, 2 = POST form; "" when the call fails
    public String getStream(String url, int method, List<NameValuePair> params) {
        try {
            // A null params list throws inside encode, so the call returns "".
            String query = encode(params);
            HttpURLConnection connection;
            if (method == 2) {
                connection = open(url);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            } else {
                connection = open(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
            }
            return read(connection);
        } catch (Exception e) {
            Log.e(TAG, "getStream: " + url, e);
            return "";
        }
    }

    // a multipart POST of the file, in the part "image"
    public String uploadImage(String url, String filePath) {
        // The clock time makes the boundary differ between calls; the boundary must not occur
        // inside the file's bytes.
        String boundary = "----WholeSeller" + System.currentTimeMillis();
        try {
            File file = new File(filePath);
            HttpURLConnection connection = open(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            // The part is always labelled image/jpeg, whatever the file holds.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            return read(connection);
        } catch (Exception e) {
            Log.e(TAG, "uploadImage: " + filePath, e);
            return "";
        }
    }

    private HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    private String encode(List<NameValuePair> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (NameValuePair pair : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            // A pair with a null value is sent as "name=".
            query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    private String read(HttpURLConnection connection) throws Exception {
        // Only 200 counts as success; any other code, such as 201 or 204, gives "", the same
        // result as a network failure.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            Log.e(TAG, "HTTP " + connection.getResponseCode() + " " + connection.getURL());
            connection.disconnect();
            return "";
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        // The body is decoded as UTF-8, whatever charset the server names.
        return body.toString("UTF-8");
    }
}
