/*
 * Shows a keyboard-setup guide page whose prompt text carries an inline settings icon, with
 * buttons that skip to MainActivity, open the system input-method settings or show an explanation
 * dialog. The GuideItem passed through newInstance is stored in the arguments and read lazily when
 * first used. A separate path plays a looping asset video onto a SurfaceView: playVideoFromAssets
 * waits for a valid surface, initMediaPlayer builds and prepares the player, and onDestroyView
 * releases it. The nullable mediaPlayer field is shared across these steps and the surface
 * callback.
 */
package com.solnevik.andclock.pages.guide.fragments

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.dp
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.viewbinding.FragmentViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.model.GuideItem
import com.solnevik.keyboard.page.BaseKFragment
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.dialog.GuideSettingDialog
import com.solnevik.keyboard.util.RLog
import com.solnevik.keyboard.util.isCustomMethodOpen
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentGuideSecondBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import java.io.IOException

class GuideFragmentSecond : BaseKFragment() {
    override fun initData() {
    }

    val binding: FragmentGuideSecondBinding by FragmentViewBindingDelegate(
        FragmentGuideSecondBinding::class.java,
        this
    )

    companion object {
        // The item goes under the "data" key, which is the same key item reads back; creating the
        // fragment another way leaves no arguments, so reading item would throw.
        fun newInstance(item: GuideItem): GuideFragmentSecond {
            val bundle = Bundle()
            bundle.putSerializable("data", item)
            return GuideFragmentSecond().apply {
                arguments = bundle
            }
        }
    }

    private val item by lazy {
        // A missing or non-GuideItem value fails the cast and throws on first access.
        requireArguments().getSerializable("data") as GuideItem
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guide_second, container, false)
    }

    override fun initView() {
        val span = SpannableStringBuilder()

        val tvTipGet = s.leadEnable
        val tipCan = s.leadAccess

        // The !! throws if the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.setting)!!

        // ImageSpan draws within the drawable's bounds, so without this step the icon would have
        // zero size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)

        // The settings icon replaces the last character of the first text part
        span.append(tvTipGet)
        // The span uses index1 - 1, so leadEnable must be non-empty; a length of 10 marks [9, 10),
        // while an empty string would give -1 and setSpan would throw.
        val index1 = span.length
        span.setSpan(imageSpan, index1 - 1, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // EXCLUSIVE_EXCLUSIVE stops the image span from growing over this appended text.
        span.append(tipCan)

        binding.tvTipTop.text = s.leadGet
        binding.tvCan.text = span

        binding.tvContinue.text = s.typeSettings
        binding.tvWhy.text = s.leadWhy
        binding.tvSkip.text = s.leadSkip
        // Skipping starts MainActivity and finishes the host activity, so Back does not return to
        // the guide.
        binding.tvSkip.clickWithEffect {
            val mIntent = Intent(requireActivity(), MainActivity::class.java)
            requireActivity().startActivity(mIntent)
            parentActivity.finish()
        }

        binding.tvContinue.clickWithEffect {
            Report.reportEvent(
                "Tyro_KeySetting_CK",
                "btn" to "去设置"
            )
            TDAnalyticsManager.trackUIClick("引导开启权限页-跳转设置点击")

            // When the custom keyboard is not yet enabled, the system input-method settings open;
            // otherwise this acts like Skip.
            if (!isCustomMethodOpen(requireContext())) {
                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                startActivity(intent)
            } else {
                val mIntent = Intent(requireActivity(), MainActivity::class.java)
                requireActivity().startActivity(mIntent)
                parentActivity.finish()
            }

        }


        binding.tvWhy.clickWithEffect {
            Report.reportEvent(
                "Tyro_KeySetting_CK",
                "btn" to "说明按钮"
            )
            TDAnalyticsManager.trackUIClick("引导开启权限页-提示按钮点击")
            GuideSettingDialog(requireContext()).open()
        }

        binding.ivTemp.setCornerRadius(8.dp.toFloat())
    }

    private var mediaPlayer: MediaPlayer? = null

    private fun playGuideVideo() {
        context?.let {
            playVideoFromAssets(it, "guide.mp4", binding.surfaceView)
        }
    }

    fun playVideoFromAssets(
        context: Context,
        videoFileName: String,
        surfaceView: SurfaceView
    ) {
        // 释放之前的 MediaPlayer 资源
        mediaPlayer?.release()
        mediaPlayer = null

        // 检查 Surface 是否已经准备好
        if (!surfaceView.holder.surface.isValid) {
            // While the surface is not valid yet, setup waits for surfaceCreated; the callback
            // stays registered and runs initMediaPlayer on every later creation.
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // 初始化 MediaPlayer
                    initMediaPlayer(context, videoFileName, holder.surface)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // 释放 MediaPlayer 资源
                    mediaPlayer?.release()
                }
            })
        } else {
            // Surface 已经准备好，直接初始化 MediaPlayer
            initMediaPlayer(context, videoFileName, surfaceView.holder.surface)
        }
    }

    private fun initMediaPlayer(context: Context, videoFileName: String, surface: Surface) {
        mediaPlayer = MediaPlayer()
        try {
            // openFd works only for assets stored uncompressed in the APK; otherwise it throws an
            // IOException, which is caught below.
            val afd = context.assets.openFd(videoFileName)
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close() // 关闭 AssetFileDescriptor
            mediaPlayer?.setSurface(surface) // 设置 Surface
            mediaPlayer?.prepareAsync() // 异步准备，避免阻塞主线程

            // 设置准备完成监听器
            mediaPlayer?.setOnPreparedListener {
                // The placeholder image is hidden only after preparation succeeds, so it stays
                // visible if the video fails.
                binding.ivTemp.gone()
                it.start()
            }

            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                RLog.log("MediaPlayer", "Error: $what, $extra")
                // Returning false means MediaPlayer then calls the OnCompletionListener as well.
                false // 返回 false 以继续处理错误
            }
            // 设置循环播放监听器
            mediaPlayer?.setOnCompletionListener {
                // Looping is done by hand: each completion rewinds to 0 and starts again.
                it.seekTo(0) // 播放完毕，重新从头开始
                it.start()   // 开始播放
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view because its surface belongs to that view.
        mediaPlayer?.release()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        RLog.log(
            "onFirstVisible："
        )
        Report.reportEvent("Tyro_KeySetting_IM")
        // The page impression goes to both the Report event and the TD analytics launch event.
        TDAnalyticsManager.trackUILaunch("引导设置键盘页展示")
    }

    fun getRawResId(): Int {
        // Maps iconRes to a raw tutorial resource: 0 gives tutorial1, 1 gives tutorial2 and 2
        // gives tutorial3, while any other value, such as 5, falls back to tutorial2.
        return when (item.iconRes) {
            0 -> R.raw.tutorial1
            1 -> R.raw.tutorial2
            2 -> R.raw.tutorial3
            else -> R.raw.tutorial2
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
