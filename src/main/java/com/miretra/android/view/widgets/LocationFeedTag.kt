/*
 * A location label with an icon that the host fills through bindLocation and reacts to through a
 * click callback. The init block reads three styled attributes, and inRecommendation decides which
 * of two layouts is inflated. Tapping the text passes the last bound UserLocationModel to the
 * callback, if one is set.
 */
package com.miretra.android.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.ShareUtils
import app.binding.setTouchPadding
import com.miretra.android.R
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.lwcommonui.model.UserLocationModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationFeedTag (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    KoinComponent {

    private lateinit var ivLocationIcon: ImageView
    private lateinit var tvLocation: TextView
    private lateinit var locationRoot: ConstraintLayout
    private lateinit var userLocationModel: UserLocationModel

    /**
     * These defaults are assigned first, then overwritten in init by the attribute values, which
     * fall back to the same colors.
     */
    private var textColor = ContextCompat.getColor(this.context, R.color.color_757575)
    private var iconTint = ContextCompat.getColor(this.context, R.color.color_656565)
    private val mLocationBottomSheetManager: LocationFlowNavigator by inject()

    private var inRecommendation: Boolean = false
    /**
     * Null until setLocationTagClickCallback is called, so clicks are ignored until then.
     */
    private var locationTagClickCallback: ((UserLocationModel) -> Unit)? = null
    private var userId = ""

    init {
    // Index 0 is inRecommendation, index 1 is iconTint and index 2 is textColor. These must match
    // the styleable's declared order.
    val array = context.obtainStyledAttributes(attrs, R.styleable.LocationFeedTag, 0, 0)
         this.inRecommendation = array.getBoolean(0, false)
         this.textColor = array.getColor(2, ContextCompat.getColor(context, R.color.color_757575))
         this.iconTint = array.getColor(1, ContextCompat.getColor(context, R.color.color_656565))
        initViews()
    }

    private fun initViews() {
        if(inRecommendation){
            inflate(context, R.layout.location_tag_in_recommendation , this)}
        else{
            inflate(context,R.layout.location_tag_in_feed, this)
        }
        ivLocationIcon = findViewById(R.id.iv_location_icon)
        tvLocation = findViewById(R.id.tv_location)
        locationRoot = findViewById(R.id.location_root)
        setTouchPadding(tvLocation, 4, 16, 0, 4)

        // userLocationModel is lateinit, so a click before bindLocation throws
        // UninitializedPropertyAccessException.
        tvLocation.setOnClickListener {
            locationTagClickCallback?.invoke(userLocationModel)
        }
        ivLocationIcon.imageTintList = ColorStateList.valueOf(iconTint)
        tvLocation.setTextColor(textColor)
    }


    fun bindLocation(
        userId: String,
        userLocationModel: UserLocationModel
    ) {
        this.userId = userId
        this.userLocationModel = userLocationModel
        // The shown text comes entirely from ShareUtils.formatLocation. The model is kept so
        // clicks can hand it back.
        tvLocation.text = ShareUtils.formatLocation(userLocationModel)

    }

    fun setLocationTagClickCallback(callback: ((UserLocationModel) -> Unit)) {
        locationTagClickCallback = callback
    }

}
