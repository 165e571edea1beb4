/*
 * Glide request manager subclass that makes every builder it creates through b an
 * AppRequestBuilder and stores its default options as AppRequestOptions. The typed loading methods
 * call the superclass and cast the result, which relies on the superclass getting its builders
 * from b.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> c()
    {
        return (AppRequestBuilder<Bitmap>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> d() { return (AppRequestBuilder<Drawable>) super.d(); }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<o3.c_2> e()
    {
        return (AppRequestBuilder<o3.c_2>) super.e();
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> j(@Nullable Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.j(drawable);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> k(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.k(uri);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> l(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.l(file);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> m(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.m(resourceId);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> n(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.n(model);
    }

    @NonNull
    @Override
    public AppRequestBuilder<Drawable> o(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.o(string);
    }

    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> b(@NonNull Class<ResourceType> resourceClass) {
        // This is the builder factory, using the glide and context fields inherited from
        // RequestManager; the casts in c, d, e and j through o succeed only if the superclass
        // obtains its builders from this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    protected void t(@NonNull RequestOptions toSet) {
        // Options that are already AppRequestOptions are stored as given; anything else is passed
        // into a fresh AppRequestOptions through a, so the superclass receives an
        // AppRequestOptions on both branches.
        if (toSet instanceof AppRequestOptions)
        {
            super.t(toSet);
        }
        else
        {
            super.t(new AppRequestOptions().a(toSet));
        }
    }

    @NonNull
    @Override
    public synchronized AppRequestManager a(@NonNull RequestOptions requestOptions) {
        return (AppRequestManager) super.a(requestOptions);
    }
}
