/*
 * Sets Glide's app-wide defaults. applyOptions turns on verbose logging in the dev build, makes
 * RGB_565 the preferred decode format, and sets a 300 MiB disk cache in internal cache storage. It
 * also sizes the memory cache and bitmap pool at 1.2 times the values Glide computes for the
 * device.
 */
package com.miretra.android.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.BuildConfig

class GlideModule : AppGlideModule() {

    private fun configureMemory(builder: GlideBuilder, context: Context) {
        val calculator = MemorySizeCalculator.Builder(context).build()

        val memoryCacheSize: Int = calculator.memoryCacheSize
        val bitmapPoolSize: Int = calculator.bitmapPoolSize

        // For example, a computed size of 40,000,000 bytes gives 48,000,000. toInt() drops any
        // fractional part.
        val customMemoryCacheSize: Int = (memoryCacheSize * 1.2).toInt()
        val customBitmapPoolSize: Int = (bitmapPoolSize * 1.2).toInt()

        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize.toLong()))
    }

    private fun configureLogLevel(builder: GlideBuilder) {
        // This is an exact string match, so any other BUILD_ENV value keeps Glide's default log
        // level.
        if (BuildConfig.BUILD_ENV == "dev") {
            builder.setLogLevel(Log.VERBOSE)
        }
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        super.registerComponents(context, glide, registry)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        configureLogLevel(builder)
        configureDefaultOptions(builder)
        configureDiskCache(builder, context)
        configureMemory(builder, context)
    }

    private fun configureDiskCache(builder: GlideBuilder, context: Context) {
        // 1024 * 1024 * 300 = 314,572,800 bytes, which still fits in an Int.
        val diskCacheSizeBytes: Int = 1024 * 1024 * 300
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context,
                diskCacheSizeBytes.toLong(),
            ),
        )
    }

    private fun configureDefaultOptions(builder: GlideBuilder) {
        // RGB_565 stores 2 bytes per pixel with no alpha channel, half of what ARGB_8888 needs. As
        // a "prefer" setting, it is a default rather than a guarantee.
        builder.setDefaultRequestOptions(
            RequestOptions().format(DecodeFormat.PREFER_RGB_565),
        )
    }
}
