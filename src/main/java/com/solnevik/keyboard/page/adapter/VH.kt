/*
 * Holds the row binding for HomeWordsAdapter. The default argument inflates it with the parent's
 * context and does not attach it, because RecyclerView attaches the row itself.
 */
package com.solnevik.keyboard.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.rephrase.databinding.ItemHomeWordsBinding

class VH(parent: ViewGroup, val binding: ItemHomeWordsBinding=ItemHomeWordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {
}
