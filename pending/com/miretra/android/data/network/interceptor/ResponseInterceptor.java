/*
 * OkHttp interceptor that runs only while the device reports a connection. It sends the request
 * on, copies the Firebase auth token and the Set-Cookie value from the response into AppPrefs, and
 * reports a 401 to NetworkEventDispatcher. It then returns the response, rewriting its cache
 * headers when the request carried an APICache or ForceNetwork header set to true. APICache is
 * checked first, so a request with both markers follows the APICache branch.
 */
package com.miretra.android.data.network.interceptor;

import android.util.Log;

import com.miretra.android.MireTraApplication;
import com.miretra.android.appdata.network.NoNetworkException;
import com.miretra.android.data.configs.AppPrefs;
import app.binding.AppUtils;

import app.network.events.NetworkEventDispatcher;

import java.io.IOException;
import java.util.Arrays;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // When offline, the method throws before chain.proceed, so no request reaches the network.
        if (AppUtils.Companion.isConnected(MireTraApplication.Companion.getAppContext())) {
            Request request = chain.request();
            Response
                    response = chain.proceed(chain.request());

            Headers headers = response.headers();

            // A null or blank header is skipped, so the stored token is never overwritten with an
            // empty value.
            String fireBaseAuthToken = headers.get("firebase-auth-token");
            if (fireBaseAuthToken != null &&
                    !StringsKt.isBlank(fireBaseAuthToken)) {
                Log.i("ResponseInterceptor", "firebaseAuthToken received");
                AppPrefs.INSTANCE.setFBAuthToken(fireBaseAuthToken);
            }
            // OkHttp's Headers.get returns only the last Set-Cookie value when several are
            // present, and that whole raw value is saved.
            String token = headers.get("Set-Cookie");
            if (token != null &&
                    !StringsKt.isBlank(token)) {
                AppPrefs.INSTANCE.saveSsoToken(token);
            }

            // A 401 is dispatched with event code 196, but the response is still returned below
            // like any other.
            if (response.code() == 401) {
                NetworkEventDispatcher.INSTANCE.dispatch(196, response);
            }
            // Boolean.valueOf gives true only for "true" in any case; a missing header (null) or
            // any other text counts as false.
            if (Boolean.valueOf(request.header("APICache"))) {
                Response.Builder newBuilder = response.newBuilder();
                Response.Builder removeHeader = newBuilder.removeHeader("APICache");
                Object[] pragmaArgs = {Integer.valueOf(600), 0};
                // Yields "max-age=600, only-if-cached, max-stale=0". The same value is built again
                // for Cache-Control.
                String pragmaValue = String.format("max-age=%d, only-if-cached, max-stale=%d", Arrays.copyOf(pragmaArgs, pragmaArgs.length));
                Response.Builder header = removeHeader.header("Pragma", pragmaValue);
                Object[] cacheControlArgs = {Integer.valueOf(600), 0};
                String cacheControlValue = String.format("max-age=%d, only-if-cached, max-stale=%d", Arrays.copyOf(cacheControlArgs, cacheControlArgs.length));
                return header.header("Cache-Control", cacheControlValue).build();
            } else if (!Boolean.valueOf(request.header("ForceNetwork"))) {
                return response;
            } else {
                // Same rewrite as the APICache branch, except that the ForceNetwork header is
                // removed from the response.
                Response.Builder forceNetworkBuilder = response.newBuilder();
                Response.Builder forceNetworkRemoved = forceNetworkBuilder.removeHeader("ForceNetwork");
                Object[] forcePragmaArgs = {Integer.valueOf(600), 0};
                String forcePragmaValue = String.format("max-age=%d, only-if-cached, max-stale=%d", Arrays.copyOf(forcePragmaArgs, forcePragmaArgs.length));
                Response.Builder forcePragmaHeader = forceNetworkRemoved.header("Pragma", forcePragmaValue);
                Object[] forceCacheControlArgs = {Integer.valueOf(600), 0};
                String forceCacheControlValue = String.format("max-age=%d, only-if-cached, max-stale=%d", Arrays.copyOf(forceCacheControlArgs, forceCacheControlArgs.length));
                return forcePragmaHeader.header("Cache-Control", forceCacheControlValue).build();
            }
        } else {
            throw new NoNetworkException("Network is not available");
        }
    }

}
