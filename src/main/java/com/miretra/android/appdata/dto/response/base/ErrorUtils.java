/*
 * Turns a failed Retrofit response or a thrown exception into a NetworkResult.Error. parseError
 * decodes the error body with a converter for NetworkResult.Error and, if reading fails, builds an
 * ApiError from the IOException and the HTTP status. parseException wraps any exception's message
 * with code -1.
 */
package com.miretra.android.appdata.dto.response.base;

import com.miretra.android.longwalksnetwork.model.ApiError;
import com.miretra.android.longwalksnetwork.model.NetworkResult;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Response;

import network.NetworkManager;

public class ErrorUtils {


    public static NetworkResult.Error parseError(Response<?> response) {
        // createRetrofit() is called on every parse only to get the body converter for
        // NetworkResult.Error; no annotations are passed.
        Converter converter =
                NetworkManager.createRetrofit()
                        .responseBodyConverter(NetworkResult.Error.class, new Annotation[0]);

        NetworkResult.Error errorResponse;
        try {
            // The raw Converter type makes the cast necessary, and convert reading the error body
            // is what can throw the IOException caught below.
            errorResponse = (NetworkResult.Error) converter.convert(response.errorBody());
        } catch (IOException e) {
            // The same response.code() value fills two fields, once as a string and once as it
            // stands.
            ApiError apiError = new ApiError(
                    "Exceptio",
                    e.getLocalizedMessage(),
                    null,
                    null, "" + response.code(), response.code());
            return new NetworkResult.Error(apiError);
        }

        return errorResponse;
    }


    public static NetworkResult.Error parseException(Exception e) {
        // No response exists here, so the numeric code is -1 and the three other optional fields
        // stay null.
        ApiError apiError = new ApiError(
                "Exception while parsing",
                e.getMessage(),
                null, null, null, -1);

        NetworkResult.Error errorResponse =
                new NetworkResult.Error(apiError);

        return errorResponse;

    }

}
