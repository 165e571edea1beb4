/*
 * Abstract activity that sets the subclass's layout and then lets the subclass wire its views. It
 * also holds a ViewModel created lazily from the class the subclass names.
 */
package com.miretra.android.base

import app.image.lazyNone
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders


abstract class BaseActivity<T : ViewModel> : AppCompatActivity() {

    abstract fun getViewModelClass(): Class<T>
    abstract fun getLayoutId(): Int

    /**
     * Built on first access by ViewModelProviders and scoped to this activity.
     */
    private val viewModel: T by lazyNone {
        ViewModelProviders.of(this).get(
            getViewModelClass()
        )
    }

    val viewCache = mutableMapOf<Int, View>()

    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Runs after setContentView, so the views from the layout already exist when subclasses
        // look them up.
        setupViews(savedInstanceState)
    }
}
