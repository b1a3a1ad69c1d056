/*
 * Supplies string rows to a wheel view and reuses convertView through a ViewHolder stored in its
 * tag. A tap on a row's menu icon is sent to menuClick with that row's string.
 */
package com.solnevik.keyboard.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.solnevik.rephrase.R

open class WheelViewAdapter(var mContext: Context) : BaseWheelAdapter<String>() {
    var menuClick: ((String) -> Unit)? = null

    /**
     * A null convertView makes it inflate item_wheel_words without a parent and tag the view with
     * a new holder; otherwise the holder is read back from the tag. The menu listener and
     * visibility are set again on every bind, so a reused view reports its current position. For
     * example, with three strings rows 0 and 1 show the icon.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()

            view = LayoutInflater.from(mContext).inflate(R.layout.item_wheel_words, null)
            holder.textView = view.findViewById(R.id.tvWordsName)
            holder.imageView = view.findViewById(R.id.ivMenu)
            view.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        view.findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
            this@WheelViewAdapter.menuClick?.invoke(mList.get(position))
        };
        // the last item shows no menu button
        view.findViewById<ImageView>(R.id.ivMenu).visibility =
            if (position == mList.size - 1) View.GONE else View.VISIBLE;

        holder.textView?.text = mList[position]

        return view
    }

    class ViewHolder {
        var textView: TextView? = null
        var imageView: ImageView? = null
    }
}
