// Stand-in for the unserved WheelView library (com.wx.wheelview.adapter): a list adapter over
// mList whose rows the subclass makes in bindView.
package com.wx.wheelview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseWheelAdapter<T> : BaseAdapter() {

    protected var mList: List<T> = emptyList()

    abstract fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View

    override fun getCount(): Int = mList.size

    override fun getItem(position: Int): T = mList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindView(position, convertView, parent)
}
