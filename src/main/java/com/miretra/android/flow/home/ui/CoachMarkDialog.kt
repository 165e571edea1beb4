/*
 * Shows a full-screen dialog that dims the screen, cuts a circular hole around a target area and
 * places a coach-mark card just below it. onCreate builds a full-size RelativeLayout, and
 * setupOverlay then renders the dimmed bitmap as that layout's background. Rendering the bitmap
 * also inflates and positions the card as a side effect, so overlayLayout must exist before
 * setupOverlay runs. Tapping the dimmed area only dismisses; tapping the card forwards the click
 * to the optional listener and then dismisses.
 */
package com.miretra.android.flow.home.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.miretra.android.R
import app.resources2.ResourceIds
import app.binding.AppUtils

/**
 * point is the top-left of the target in screen pixels, and holeWidth/holeHeight are its size; the
 * hole radius depends only on holeWidth.
 */
class CoachMarkDialog(
    private val mActivity: FragmentActivity,
    private val point: Point,
    private val holeWidth: Float,
    private val holeHeight: Float,
    private val clickListener: View.OnClickListener? = null
) : Dialog(mActivity, R.style.FullScreenDialogTheme) {

    private var overlayLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlayLayout = RelativeLayout(mActivity).apply {
            layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
        }
        // The layout is created just above, so the non-null assertion cannot fail here.
        setContentView(overlayLayout!!)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        window?.attributes?.windowAnimations = R.style.FadeDialogAnimation
        setCancelable(true)

        // Ensuring overlay background and functionality
        setupOverlay()
    }

    private fun setupOverlay() {
        // Draw semi-transparent background with a circular hole
        val overlayBitmap = createOverlayBitmap(mActivity, point, holeWidth, holeHeight)
        // The bitmap is screen-sized, so as a background it lines up with the full-screen content.
        overlayLayout?.background = BitmapDrawable(mActivity.resources, overlayBitmap)

        // Add click listener to dismiss on overlay tap
        overlayLayout?.setOnClickListener { dismiss() }
    }

    private fun createOverlayBitmap(
        activity: Activity,
        point: Point,
        holeWidth: Float,
        holeHeight: Float
    ): Bitmap {
        // The bitmap uses AppUtils screen dimensions, not the layout's measured size, so the hole
        // position assumes the dialog covers exactly that area.
        val bitmap = Bitmap.createBitmap(
            AppUtils.getScreenWidth(),
            AppUtils.getScreenHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val rect = RectF(
            0F,
            0F,
            AppUtils.getScreenWidth().toFloat(),
            AppUtils.getScreenHeight().toFloat()
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.apply {
            color = activity.resources.getColor(R.color.black)
            // Alpha 180 out of 255 leaves the black layer partly see-through, dimming the content
            // behind it.
            alpha = 180
        }
        canvas.drawRect(rect, paint)

        paint.apply {
            color = Color.TRANSPARENT
            // SRC_OUT with a transparent source replaces the dimmed pixels under the circle with
            // transparent ones, which punches a clear hole instead of painting over the dark
            // layer.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }

        // Calculate corrected Y-coordinate for circle center
        val topOffset = getTopOffset()
        val correctedX = point.x.toFloat()
        // For example, with point (100, 300), holeWidth and holeHeight 80 and density 2, topOffset
        // is 48, so correctedY is 252 and bottom is 332.
        val correctedY = point.y.toFloat() - topOffset
        val bottom = holeHeight + correctedY

        // Draw circular cutout
        val centerX = correctedX + (correctedX + holeWidth - correctedX) / 2
        // This works out to x + holeWidth / 2 and y + holeHeight / 2; in the example the centre is
        // (140, 292).
        val centerY = correctedY + (bottom - correctedY) / 2
        val radius = holeWidth / 2
        // The 25 px padding makes the hole larger than the target; in the example the radius is 40
        // + 25 = 65.
        canvas.drawCircle(centerX, centerY, radius + 25, paint)

        // The card's top edge sits at the bottom of the target rectangle (332 in the example), not
        // at the bottom of the enlarged circle.
        addCoachMark(0F, bottom)


        return bitmap
    }

    private fun addCoachMark(x: Float, y: Float) {
        // Inflate the coach mark view
        val view = layoutInflater.inflate(
            R.layout.group_coachmark_subitem,
            overlayLayout,
            false
        )
        // The card texts are fixed strings set in code rather than taken from string resources.
        view.findViewById<TextView>(ResourceIds.coachmarkTitle).text = "Create Group"
        view.findViewById<TextView>(ResourceIds.coachmarkAction).text = "GOT IT"
        view.findViewById<TextView>(ResourceIds.coachmarkMessage).text =
            "Click on the icon to start creating groups with your friends!"


        // Calculate position of the item
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        params.leftMargin = x.toInt()
        // Margins are truncated to whole pixels; the card spans the full width, and x is always 0
        // from its only caller.
        params.topMargin = y.toInt()

        // Add the view to the overlay layout
        overlayLayout?.addView(view, params)

        // Add click listener to the coach mark view
        view.setOnClickListener {
            clickListener?.onClick(it)
            dismiss()
        }
    }

    /**
     * The density comes from the system display metrics rather than the activity's resources.
     */
    private fun getTopOffset(): Int {
        // 24dp converted to pixels
        return (24 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
