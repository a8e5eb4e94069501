/*
 * Shows one help step: an image sized to three fifths of the window and a text resource with an
 * optional hint icon. newInstance packs the step data into fragment arguments, the getters read
 * them back, and onViewCreated builds the view from them. In screenshot mode the image goes to a
 * second view and the first is hidden.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.firsttype

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentFirstTypeBinding
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible

class FirstTypeFragment : Fragment() {
    private lateinit var imageSlideBinding: FragmentFirstTypeBinding
    // Read from the arguments, which the system hands back when it re-creates the fragment.
    private val imagePosition: Int? get() = arguments?.get("imagePosition") as Int?
    private val stringId: Int? get() = arguments?.get("stringId") as Int?
    private val fromScreenShot: Boolean get() = arguments?.getBoolean("fromScreenShot") ?: false
    private val hintIcon: Int? get() = arguments?.get("hintIcon") as Int?

    companion object {
        private val TAG = FirstTypeFragment::class.simpleName

        @JvmStatic
        fun newInstance(data: Triple<Int?, Pair<Int?, Boolean?>?, Int?>): FirstTypeFragment {
            return FirstTypeFragment().apply {
                arguments = bundleOf(
                    "stringId" to data.first,
                    "imagePosition" to data.second?.first,
                    "fromScreenShot" to (data.second?.second ?: false),
                    "hintIcon" to data.third
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView reads this lateinit field, so initView can only run after this inflation.
        imageSlideBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_first_type,
            container,
            false
        ) as FragmentFirstTypeBinding

        return imageSlideBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Both image views get the same size, so the visible one matches whichever mode is chosen
        // below.
        val layoutParams: LinearLayout.LayoutParams = getLayoutParamsRatio()
        imageSlideBinding.apply {
            imageViewData.layoutParams = layoutParams
            shapeViewData.layoutParams = layoutParams

        }

        try {
            if (fromScreenShot.not()) {
                // Normally settings guide
                imageSlideBinding.imageViewData.setImageResource(imagePosition?:0)
            } else {
                // settings guide from screenshot
                imageSlideBinding.imageViewData.gone()
                imageSlideBinding.shapeViewData.visible()
                imageSlideBinding.shapeViewData.setImageResource(imagePosition?:0)
            }

            // Add the hint icon to the text
            with(Utils) {
                imageSlideBinding.contentDetailHelp.addDrawableAt(stringId?:0, hintIcon)
            }
        } catch (rnf: Resources.NotFoundException) {
            // An image or text resource that cannot be found lands here and puts a fallback
            // drawable on imageViewData.
            imageSlideBinding.imageViewData.setImageResource(R.drawable.button_combine_rgb_enable)
        }
        // Logs the raw argument values, so a null shows as null here even though 0 was used above.
        Log.d(TAG, "Image: $imagePosition - Text: $stringId")
    }

    private fun getLayoutParamsRatio(): LinearLayout.LayoutParams {
        val (width, height) = getScreenPixels()
        // The multiplication comes before the integer division: a 1080 x 2400 window gives 648 x
        // 1440 pixels.
        val widthRatio = (width * 3 / 5)
        val heightRatio = (height * 3 / 5)

        return LinearLayout.LayoutParams(widthRatio, heightRatio)
    }

    private fun getScreenPixels(): Pair<Int, Int> {
        val width: Int
        val height: Int

        // From API 30 the current window's bounds are used; older releases fall back to the whole
        // display's metrics from the system resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = getContext()?.getSystemService(Context.WINDOW_SERVICE)
                ?.let { (it as WindowManager).currentWindowMetrics }

            // The !! throws if the fragment has no context, so this needs the fragment to be
            // attached.
            width = windowMetrics!!.bounds.width()
            height = windowMetrics.bounds.height()

        } else {
            width = Resources.getSystem().displayMetrics.widthPixels
            height = Resources.getSystem().displayMetrics.heightPixels
        }

        return Pair(width,height)
    }
}
