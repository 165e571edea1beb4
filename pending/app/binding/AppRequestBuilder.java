/*
 * Glide request builder subclass in which every chaining method calls the superclass version and
 * casts the result back to AppRequestBuilder, so option calls can be chained without losing this
 * type. No override adds behavior of its own; each one exists only to narrow the return type. The
 * casts are unchecked, so they succeed only while the superclass hands back an AppRequestBuilder,
 * either this object or a copy of it. If it returned some other RequestBuilder, the call site
 * would fail with a ClassCastException. AppRequestManager.b is where this document creates these
 * builders.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.util.List;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so code outside app.binding gets builders from
     * AppRequestManager.b rather than building them directly; all four arguments go straight to
     * RequestBuilder.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> S0(@Nullable List<RequestBuilder<TranscodeType>> requests) {
        // The list passes through unchanged, null included, because the parameter is nullable;
        // only the return type differs from the superclass.
        return (AppRequestBuilder<TranscodeType>) super.S0(requests);
    }

    @NonNull
    @SuppressWarnings("varargs")
    @SafeVarargs
    @Override
    public final AppRequestBuilder<TranscodeType> T0(@NonNull RequestBuilder<TranscodeType>... requests) {
        return (AppRequestBuilder<TranscodeType>) super.T0(requests);
    }

    @NonNull
    @Override
    public  AppRequestBuilder<TranscodeType> n0(@NonNull b3.m_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.n0(transformation);
    }

    @NonNull
    @Override
    public  AppRequestBuilder<TranscodeType> t0(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.t0(isTransformationRequired);
    }

    @NonNull
    @Override
    public  AppRequestBuilder<TranscodeType> u0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.u0(requestListener);
    }

    @NonNull
    @Override
    public  AppRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Takes options of any BaseRequestOptions type, not only AppRequestOptions, and hands them
        // to the superclass as they are.
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> c() {
        return (AppRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is itself an AppRequestBuilder as long
        // as the superclass makes its copy through it; the cast then holds for the clone as it
        // does for the other methods.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> f(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> g(@NonNull d3.j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> i() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> j(@NonNull k3.o_2 transformation) {
        return (AppRequestBuilder<TranscodeType>) super.j(transformation);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> k(@DrawableRes int resourceId) {
        // The DrawableRes annotation is checked by lint only; at run time any int reaches the
        // superclass.
        return (AppRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> l(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    @NonNull
    public  AppRequestBuilder<TranscodeType> I0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.I0(requestListener);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> J0(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.J0(drawable);
    }

    /**
     * K0 through O0 each take a different nullable parameter type (Uri, File, Integer, Object or
     * String), and all of them delegate the same way.
     */
    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> K0(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.K0(uri);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> L0(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) super.L0(file);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> M0(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.M0(resourceId);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> N0(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.N0(model);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> O0(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.O0(string);
    }

    /**
     * S, T, U and V take no arguments and, like the rest, only re-type the superclass result.
     */
    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> S() {
        return (AppRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> T() {
        return (AppRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> Z(int overrideWidth, int overrideHeight) {
        // Both dimensions pass through without any check here; the superclass receives exactly the
        // two ints given.
        return (AppRequestBuilder<TranscodeType>) super.Z(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> a0(int value) {
        return (AppRequestBuilder<TranscodeType>) super.a0(value);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> b0(@Nullable Drawable placeholderDrawable) {
        return (AppRequestBuilder<TranscodeType>) super.b0(placeholderDrawable);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> c0(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.c0(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> AppRequestBuilder<TranscodeType> h0(@NonNull b3.h_2<Y> option, @NonNull Y value) {
        // The type variable Y ties the value to the option's type parameter, so a mismatched pair
        // fails to compile instead of failing at run time.
        return (AppRequestBuilder<TranscodeType>) super.h0(option, value);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> i0(@NonNull b3.f_2 key) {
        return (AppRequestBuilder<TranscodeType>) super.i0(key);
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> j0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The 0 to 1 FloatRange documents the expected multiplier, but nothing here rejects values
        // outside it; any range check is left to the superclass.
        return (AppRequestBuilder<TranscodeType>) super.j0(sizeMultiplier);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k0(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.k0(isCacheable);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> R0(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Accepts a plain RequestBuilder of the same transcode type, so the argument does not
        // itself have to be an AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.R0(thumbnailRequest);
    }
}
