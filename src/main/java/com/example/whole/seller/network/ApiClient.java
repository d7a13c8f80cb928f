/*
 * Builds the Retrofit service on first use and returns that same instance afterwards.
 */
package com.example.whole.seller.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// The Retrofit client of ApiInterface, on HttpParams.BASE_URL
public class ApiClient {

    private static ApiInterface apiInterface;

    public static ApiInterface getApiInterface() {
        if (apiInterface == null) {
            // Scalars is added first, so String and primitive bodies are read as plain text and
            // other types fall through to Gson.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(HttpParams.BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
