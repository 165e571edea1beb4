/*
 * Final RequestOptions subclass whose overrides each call the superclass method and cast the
 * result to AppRequestOptions, so option chains started from it stay typed. AppRequestManager.t
 * turns any plain RequestOptions into one of these by passing it to a on a new instance. Because
 * the class is final, it cannot be extended, and s0 can carry SafeVarargs.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b3.b_2;
import b3.f_2;
import b3.h_2;
import b3.m_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    @Override
    @NonNull
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @NonNull
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @NonNull
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    @NonNull
    public AppRequestOptions clone() {
        // The copy keeps the AppRequestOptions runtime class when it is made through Object.clone,
        // and that is what lets this cast succeed.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public AppRequestOptions f(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @NonNull
    public AppRequestOptions g(@NonNull d3.j_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @NonNull
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    @NonNull
    public AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    @NonNull
    public AppRequestOptions j(@NonNull k3.o_2 transformation) {
        return (AppRequestOptions) super.j(transformation);
    }

    @Override
    @NonNull
    public AppRequestOptions k(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.k(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions l(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    @Override
    @NonNull
    public AppRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @NonNull
    public AppRequestOptions n(@NonNull b_2 strategy) {
        return (AppRequestOptions) super.n(strategy);
    }

    @Override
    @NonNull
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    @NonNull
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    @NonNull
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    @NonNull
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    @NonNull
    public AppRequestOptions Y(@DrawableRes int resourceId) {
        // Like k, this takes a drawable resource id; the annotation is advisory, and any int is
        // forwarded.
        return (AppRequestOptions) super.Y(resourceId);
    }

    @Override
    @NonNull
    public AppRequestOptions Z(int width, int height) {
        return (AppRequestOptions) super.Z(width, height);
    }

    @Override
    @NonNull
    public AppRequestOptions a0(int value) {
        return (AppRequestOptions) super.a0(value);
    }

    @Override
    @NonNull
    public AppRequestOptions b0(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.b0(drawable);
    }

    @Override
    @NonNull
    public AppRequestOptions c0(@NonNull Priority priority) {
        return (AppRequestOptions) super.c0(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions h0(@NonNull h_2<Y> option, @NonNull Y value) {
        // CheckResult makes lint warn when the returned options are ignored, since the caller is
        // expected to keep using the returned object.
        return (AppRequestOptions) super.h0(option, value);
    }

    @Override
    @NonNull
    public AppRequestOptions i0(@NonNull f_2 key) {
        return (AppRequestOptions) super.i0(key);
    }

    @Override
    @NonNull
    public AppRequestOptions j0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Same advisory 0 to 1 range as the builder's j0, with no check in this method.
        return (AppRequestOptions) super.j0(sizeMultiplier);
    }

    @Override
    @NonNull
    public AppRequestOptions k0(boolean isCacheable) {
        return (AppRequestOptions) super.k0(isCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions m0(@IntRange(from = 0) int value) {
        // IntRange from 0 marks negative values as unexpected, but only lint checks it; the int is
        // forwarded as it is.
        return (AppRequestOptions) super.m0(value);
    }

    @Override
    @NonNull
    public AppRequestOptions n0(@NonNull m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.n0(transformation);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    @NonNull
    @CheckResult
    @Deprecated
    public final AppRequestOptions s0(@NonNull m_2<Bitmap>... transformations) {
        // Deprecated but still forwarded; the varargs array goes to the superclass as a single
        // array argument, and SuppressWarnings silences the varargs warning for that pass-through.
        return (AppRequestOptions) super.s0(transformations);
    }

    @Override
    @NonNull
    public AppRequestOptions t0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.t0(isTransformationRequired);
    }

    @Override
    @NonNull
    public AppRequestOptions a(@NonNull BaseRequestOptions<?> other) {
        // Accepts any BaseRequestOptions, but the result is cast, so it must come back as this
        // AppRequestOptions or a copy of the same class.
        return (AppRequestOptions) super.a(other);
    }
}
