/*
 * Builds a filled rounded-rectangle indicator for a TabLayout and installs it once the layout has
 * run. The width and height from BaseIndicator choose the form. With both at 0, the bare shape is
 * used. Otherwise it is wrapped in a centered LayerDrawable of that size. With no fixed width, the
 * layer is resized to the selected tab's view width through a selection listener.
 */
package com.solnevik.almanac.abroad.utils.ext.tablayout

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity

import com.google.android.material.tabs.TabLayout
import com.solnevik.core.utils.ext.dp

open class LinearIndicator : BaseIndicator() {
    private var angle :Int =0

    override fun bind() {
        // post defers the work, so the height and tab widths read below come from a laid-out view
        // rather than an unmeasured one.
        getTabLayout()?.post {
            val drawable: ShapeDrawable = ShapeDrawable()
            if (getHeight() == MATCH) {
                setHeightValue(getTabLayout()?.height!!)
            }
            // A non-positive angle is derived from the height: height 40 gives radius 20, a pill
            // shape, and height 0 gives 100.
            if (angle <= 0) {
                angle = if (getHeight() == 0) 100 else getHeight() / 2
            }
            val radius: Float = angle.toFloat()
            drawable.setShape(
                RoundRectShape(
                    floatArrayOf(
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                    ), null, null
                )
            )
            drawable.getPaint().setStyle(Paint.Style.FILL)
            var layerDrawable:LayerDrawable?=LayerDrawable(arrayOf<Drawable>(drawable))
            layerDrawable?.setLayerHeight(0,getHeight())
            layerDrawable?.setLayerWidth(0,getWidth())
            layerDrawable?.setLayerGravity(0,Gravity.CENTER)
            // Only the 0×0 case uses the unwrapped shape; any size at all uses the sized, centered
            // layer.
            if(getWidth() == 0&& getHeight() ==0){
                getTabLayout()?.setSelectedTabIndicator(drawable)
            }else{
                getTabLayout()?.setSelectedTabIndicator(layerDrawable)
            }

            // With no height, the indicator thickness falls back to 3 dp.
            if(getHeight()==0){
                this@LinearIndicator.getTabLayout()?.setSelectedTabIndicatorHeight(dp(3))
            }else{
                this@LinearIndicator.getTabLayout()?.setSelectedTabIndicatorHeight(getHeight())
            }

            // A width of 0 or less means the indicator follows the tabs: it starts at the first
            // tab's width, and each later selection resizes it. This applies only when the
            // installed indicator is a LayerDrawable.
            if(getWidth()<=0){
                //不是固定指示器
                if(getTabLayout()?.getTabSelectedIndicator() is LayerDrawable){
                    (getTabLayout()?.getTabSelectedIndicator() as LayerDrawable).setLayerWidth(0,getTabLayout()?.getTabAt(0)!!.view.width)

                    //设置切换
                    getTabLayout()?.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            if(tab!=null){
                                (getTabLayout()?.getTabSelectedIndicator() as LayerDrawable).setLayerWidth(0,tab.view.width)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }
                    })
                }
            }
        }
    }


    protected fun getAngle() = angle

    /**
     * 设置角度
     */
    fun setAngle(angle: Int): LinearIndicator {
        // Takes effect on the next bind(); a positive value is used as the corner radius instead
        // of being derived from the height.
        this.angle = angle
        return this
    }

    protected fun setAngleValue(angle: Int) {
        this.angle = angle
    }

}
