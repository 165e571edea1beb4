/*
 * Shows an update prompt sized like a dialog and filled from RemoteConfig.forceUpdateData: a
 * title, a message and two button labels. The first button opens the Play Store. The second closes
 * every activity in the task. When the data's force flag is true, neither touching outside nor the
 * back button dismisses the screen.
 */
package com.miretra.android.lwcommonui.forceupdate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.common.getScreenWidth
import app.common.openPlayStore
import app.common.setSafeClickListener
import app.dialog.binding.QuadTextBinding
import com.miretra.android.lwcommonui.R
import com.miretra.android.lwcommonui.model.ForceUpdateDataModel
import remoteconfig.RemoteConfig

class ForceUpdateActivity : AppCompatActivity() {
    private var dataModel: ForceUpdateDataModel? = null
    private lateinit var binding: QuadTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_force_update
        )

        // The model is read once here. If it is null, bindContent sets no texts or listeners, and
        // the outside-touch setting is left at the platform default.
        dataModel = RemoteConfig.forceUpdateData

        bindContent()

        dataModel?.let {
            setFinishOnTouchOutside(!it.force)
        }
    }

    private fun bindContent() {
        dataModel?.let {
            binding.apply {

                fourthText.text = it.title
                thirdText.text = it.message
                firstText.text = it.primaryCTA.label
                secondText.text = it.secondaryCTA.label

                firstText.setSafeClickListener {
                    openPlayStore(this@ForceUpdateActivity)
                }
                secondText.setSafeClickListener {
                    finishAffinity()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The width is 90% of the screen (for example, 1080 px gives 972) and the height fits the
        // content. This is reapplied on every resume.
        val width = (getScreenWidth() * 0.9).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setLayout(width, height)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onBackPressed() {
        // Back works only when force is false. A null model also blocks back, because null ==
        // false evaluates to false.
        if (dataModel?.force == false) {
            super.onBackPressed()
        }
    }
}
