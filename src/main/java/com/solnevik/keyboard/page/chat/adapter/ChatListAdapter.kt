/*
 * Shows a list of ChatItem rows in a RecyclerView, drawing each row with one of twelve layouts
 * chosen by the item's own type code. The init block registers one listener per type code with
 * BaseMultiItemAdapter. Each listener inflates its layout's binding into a small holder and later
 * binds the item's fields into it. onItemViewType links the two steps: for each position it asks
 * the item for its itemType(), and the adapter then uses the listener registered under that code.
 * Refresh, copy and select taps from every row type go to one shared callback, and a Boolean tells
 * the receiver which control was tapped.
 */
package com.solnevik.keyboard.page.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.invisible
import com.solnevik.core.utils.ext.visible
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.rephrase.databinding.ItemActionOtherNormalBinding
import com.solnevik.rephrase.databinding.ItemActionSendNormalBinding
import com.solnevik.rephrase.databinding.ItemChatEmaillBinding
import com.solnevik.rephrase.databinding.ItemChatLgBinding
import com.solnevik.rephrase.databinding.ItemChatLgTitleBinding
import com.solnevik.rephrase.databinding.ItemChatOtherNormalBinding
import com.solnevik.rephrase.databinding.ItemChatSendNormalBinding
import com.solnevik.rephrase.databinding.ItemChatTranslateBinding
import com.solnevik.rephrase.databinding.ItemDirectoryBinding
import com.solnevik.rephrase.databinding.ItemEmptyBinding
import com.solnevik.rephrase.databinding.ItemKbTranslateBinding
import com.solnevik.rephrase.databinding.ItemSelectLengthBinding

/**
 * Multi-type adapter over a mutable list of ChatItem. The list is handed to the base adapter, and
 * each element's itemType() must return one of the codes in the companion object so that a
 * registered listener exists for it.
 */
class ChatListAdapter(datas: MutableList<ChatItem>) :
    BaseMultiItemAdapter<ChatItem>(datas) {

    /**
     * Single listener shared by all row types, taking the bound position, the item and a flag. For
     * the answer and email rows, true means refresh and false means copy. For the translate row,
     * true means the source copy icon and false means the result copy icon. The selectable rows
     * always pass false. It stays null until set, and ?.invoke turns taps in that state into
     * no-ops.
     */
    private var onClickCallback: ((Int, ChatItem, Boolean) -> Unit)? = null

    /**
     * Click lambdas read the field when the tap happens, not when the row is bound, so a callback
     * set after binding still receives taps from rows already on screen.
     */
    fun setOnClickCallback(callback: (Int, ChatItem, Boolean) -> Unit) { onClickCallback = callback }

    init {
        // User's own plain message: only the sent text is shown, with no loading state and no
        // click handling.
        addItemType(ITEM_NORMAL_SELF, object : OnMultiItemAdapterListener<ChatItem, ItemChatSendNormal> {
            override fun onBind(
                holder: ItemChatSendNormal, position: Int, item: ChatItem?
            ) {
                holder.viewBinding.tvSend.text = item?.content
            }

            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): ItemChatSendNormal {
                return ItemChatSendNormal(
                    ItemChatSendNormalBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
        })

        // Answer row for a plain message: it shows item.answer rather than item.content and offers
        // refresh and copy actions once loading ends.
        addItemType(
            ITEM_NORMAL_OTHER, object : OnMultiItemAdapterListener<ChatItem, ItemChatOtherNormal> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemChatOtherNormal {
                    return ItemChatOtherNormal(
                        ItemChatOtherNormalBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemChatOtherNormal, position: Int, item: ChatItem?
                ) {
                    holder.viewBinding.tvSend.text = item?.answer
                    // During LOADING, the loading label shows and both action icons become
                    // unclickable and GONE, so they take no space. Any other status, including a
                    // null item, takes the else branch and restores them.
                    if (item?.itemStatus == ItemStatus.LOADING) {
                        holder.viewBinding.tvLoading.visible()
                        holder.viewBinding.ivRefresh.isClickable = false
                        holder.viewBinding.ivCopy.isClickable = false
                        holder.viewBinding.ivCopy.gone()
                        holder.viewBinding.ivRefresh.gone()
                    } else {
                        holder.viewBinding.tvLoading.gone()
                        holder.viewBinding.ivRefresh.isClickable = true
                        holder.viewBinding.ivCopy.isClickable = true
                        holder.viewBinding.ivCopy.visible()
                        holder.viewBinding.ivRefresh.visible()
                    }
                    // Listeners are set again on every bind, replacing the ones a recycled holder
                    // got from its previous item. The position passed is the one captured at bind
                    // time.
                    holder.viewBinding.ivRefresh.setOnClickListener {
                        onClickCallback?.invoke(position, item!!, true)
                    }
                    holder.viewBinding.ivCopy.setOnClickListener {
                        holder.viewBinding.ivCopy.startShowAnimation()
                        onClickCallback?.invoke(position, item!!, false)
                    }
                }


                // Returning true makes this row span the full width when the list uses a grid or
                // staggered layout.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })


        // User's own action request: the main text comes from content, and extraContent goes in a
        // second label. A null extraContent becomes an empty string, so a recycled holder never
        // keeps the old label.
        addItemType(
            ITEM_ACTION_SELF, object : OnMultiItemAdapterListener<ChatItem, ItemActionSendNormal> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemActionSendNormal {
                    return ItemActionSendNormal(
                        ItemActionSendNormalBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemActionSendNormal, position: Int, item: ChatItem?
                ) {
                    holder.viewBinding.tvSend.text = item?.content
                    holder.viewBinding.tvSendAction.text = item?.extraContent ?: ""
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })

        // Answer to an action request. The binding logic matches the plain answer row, but it uses
        // its own layout, so each of the two can change without touching the other.
        addItemType(ITEM_ACTION_OTHER,
            object : OnMultiItemAdapterListener<ChatItem, ItemActionOtherNormal> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemActionOtherNormal {
                    return ItemActionOtherNormal(
                        ItemActionOtherNormalBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemActionOtherNormal, position: Int, item: ChatItem?
                ) {
                    holder.viewBinding.tvSend.text = item?.answer
                    if (item?.itemStatus == ItemStatus.LOADING) {
                        holder.viewBinding.tvLoading.visible()
                        holder.viewBinding.ivRefresh.isClickable = false
                        holder.viewBinding.ivCopy.isClickable = false
                        holder.viewBinding.ivCopy.gone()
                        holder.viewBinding.ivRefresh.gone()
                    } else {
                        holder.viewBinding.tvLoading.gone()
                        holder.viewBinding.ivRefresh.isClickable = true
                        holder.viewBinding.ivCopy.isClickable = true
                        holder.viewBinding.ivCopy.visible()
                        holder.viewBinding.ivRefresh.visible()
                    }
                    holder.viewBinding.ivRefresh.setOnClickListener {
                        onClickCallback?.invoke(position, item!!, true)
                    }
                    holder.viewBinding.ivCopy.setOnClickListener {
                        holder.viewBinding.ivCopy.startShowAnimation()
                        onClickCallback?.invoke(position, item!!, false)
                    }
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })


        // Translation card with copy icons for the source and the result. While loading, the
        // loading label shows and clContent and both copy icons are hidden.
        addItemType(
            TRANSLATE_NORMAL, object : OnMultiItemAdapterListener<ChatItem, ItemTranslate> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemTranslate {
                    return ItemTranslate(
                        ItemChatTranslateBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemTranslate, position: Int, item: ChatItem?
                ) {
                    val translateItem = item?.translateItem
                    // The raw content is written first and only when non-empty. When the item has
                    // stopped loading and has a translateItem, the else branch below replaces it
                    // with the first entry of from.
                    if (!item?.content.isNullOrEmpty()) {
                        holder.viewBinding.tvSend.text = item?.content ?: ""
                    }
                    if (item?.itemStatus == ItemStatus.LOADING) {
                        holder.viewBinding.tvLoading.visible()
                        holder.viewBinding.clContent.gone()
                        holder.viewBinding.ivSendCopy.gone()
                        holder.viewBinding.ivResultCopy.gone()
                    } else {
                        holder.viewBinding.tvLoading.gone()
                        holder.viewBinding.clContent.visible()
                        holder.viewBinding.ivSendCopy.visible()
                        holder.viewBinding.ivResultCopy.visible()
                        if (translateItem != null) {
                            // from and to each carry a text at index 0 and a second line at index
                            // 1, which go to tvPy and tvResultPy. A null list or explain becomes
                            // an empty string. If translateItem is null, the result views keep
                            // whatever text they held before.
                            holder.viewBinding.tvSend.text = translateItem.from?.get(0) ?: ""
                            holder.viewBinding.tvPy.text = translateItem.from?.get(1) ?: ""
                            holder.viewBinding.tvResult.text = translateItem.to?.get(0) ?: ""
                            holder.viewBinding.tvResultPy.text = translateItem.to?.get(1) ?: ""
                            holder.viewBinding.tvResultExplain.text = translateItem.explain ?: ""
                        }

                    }

                    // Both copy icons pass the same item. Only the flag tells the receiver which
                    // side to copy: true for the source, false for the result.
                    holder.viewBinding.ivSendCopy.setOnClickListener {
                        holder.viewBinding.ivSendCopy.startShowAnimation()
                        onClickCallback?.invoke(position, item!!, true)
                    }
                    holder.viewBinding.ivResultCopy.setOnClickListener {
                        holder.viewBinding.ivResultCopy.startShowAnimation()
                        onClickCallback?.invoke(position, item!!, false)
                    }

                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })


        // Selectable language entry. Tapping anywhere on viewGroup reports the item with flag
        // false. Any change to the selection must rebind the row to move the checkmark.
        addItemType(LANGUAGE_ITEM, object : OnMultiItemAdapterListener<ChatItem, ItemLG> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemLG {
                return ItemLG(
                    ItemChatLgBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(
                holder: ItemLG, position: Int, item: ChatItem?
            ) {
                holder.viewBinding.tvSend.text = item?.content
                holder.viewBinding.viewGroup.setOnClickListener {
                    onClickCallback?.invoke(position, item!!, false)
                }
                // The checkmark shows only when isSelected is exactly true. Both false and a null
                // item give GONE, so the row takes no space for the mark.
                holder.viewBinding.ivSelect.visibility =
                    if (item?.isSelected == true) View.VISIBLE else View.GONE
            }
        })

        // Header row above the language entries. It only shows content and has no click handling.
        addItemType(LANGUAGE_ITEM_TITLE, object : OnMultiItemAdapterListener<ChatItem, ItemLGTitle> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemLGTitle {
                return ItemLGTitle(
                    ItemChatLgTitleBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(
                holder: ItemLGTitle,
                position: Int,
                item: ChatItem?
            ) {
                holder.viewBinding.tvSend.text = item?.content
            }
        })

        // Placeholder row with a message and an optional picture. imgSrc is read as a drawable
        // resource id.
        addItemType(ITEM_EMPTY, object : OnMultiItemAdapterListener<ChatItem, ItemEmpty> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemEmpty {
                return ItemEmpty(
                    ItemEmptyBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(
                holder: ItemEmpty, position: Int, item: ChatItem?
            ) {
                holder.viewBinding.tvSend.text = item?.content
                // Only an id above zero is applied, so a null or zero imgSrc leaves the image view
                // with the picture set in the layout or by an earlier bind.
                if (item?.imgSrc != null && item.imgSrc!! > 0) {
                    holder.viewBinding.ivEmpty.setImageResource(item.imgSrc!!)
                }
            }
        })

        // Row for choosing a length. It only shows content, and any click handling for it lies
        // outside this adapter.
        addItemType(
            ITEM_SELECT_LENGTH,
            object : OnMultiItemAdapterListener<ChatItem, ItemSelectLength> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemSelectLength {
                    return ItemSelectLength(
                        ItemSelectLengthBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemSelectLength, position: Int, item: ChatItem?
                ) {
                    holder.viewBinding.tvSend.text = item?.content
                }
            })

        // Generated-email row with refresh and copy actions. Its text comes from the nested
        // writeEmailItem, not from content.
        addItemType(ITEM_EMAIL, object : OnMultiItemAdapterListener<ChatItem, ItemEmail> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemEmail {
                return ItemEmail(
                    ItemChatEmaillBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            override fun onBind(
                holder: ItemEmail, position: Int, item: ChatItem?
            ) {
                // If writeEmailItem is null, the text and both listeners are left untouched, so a
                // recycled holder keeps what its earlier item set. Inside the block, item is
                // smart-cast to non-null, so no !! is needed.
                item?.writeEmailItem?.let { writeEmailItem ->
                    val viewBinding = holder.viewBinding
                    viewBinding.tvSend.text = writeEmailItem.content
                    // Refresh sends true and copy sends false, the same convention as the answer
                    // rows. The receiver can therefore handle all three of these row types with
                    // one branch on the flag.
                    viewBinding.ivRefresh.setOnClickListener {
                        onClickCallback?.invoke(position, item, true)
                    }
                    viewBinding.ivCopy.setOnClickListener {
                        viewBinding.ivCopy.startShowAnimation()
                        onClickCallback?.invoke(position, item, false)
                    }
                }
                // This runs after the block above, so while loading it clears the text just set.
                // tvSend is INVISIBLE rather than GONE, so it keeps its space in the layout.
                // ivCopy and ivRefresh stay visible while loading but do not accept clicks.
                if (item?.itemStatus == ItemStatus.LOADING) {
                    holder.viewBinding.tvLoading.visible()
                    holder.viewBinding.tvSend.invisible()
                    holder.viewBinding.tvSend.text = ""
                    holder.viewBinding.ivCopy.isClickable = false
                    holder.viewBinding.ivRefresh.isClickable = false
                } else {
                    holder.viewBinding.tvLoading.gone()
                    holder.viewBinding.tvSend.visible()
                    holder.viewBinding.ivCopy.isClickable = true
                    holder.viewBinding.ivRefresh.isClickable = true
                }
            }
        })

        // Dictionary entry row: the entry's name is trimmed before display, so spaces around the
        // name from the data do not show.
        addItemType(
            ITEM_DICTIONARY, object : OnMultiItemAdapterListener<ChatItem, ItemWordDictionary> {
                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ): ItemWordDictionary {
                    return ItemWordDictionary(
                        ItemDirectoryBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemWordDictionary, position: Int, item: ChatItem?
                ) {
                    // When direcnaryItem is null, nothing is bound and no click listener is set
                    // for this item.
                    item?.direcnaryItem?.let { direcnaryItem ->
                        holder.viewBinding.tvSend.text = direcnaryItem.name?.trim()
                        // The whole row is the tap target, and the flag is always false because
                        // the row has only one action.
                        holder.viewBinding.viewGroup.setOnClickListener {
                            onClickCallback?.invoke(position, item, false)
                        }
                    }
                }

            })
        // Keyboard-translate option row: it shows content, and a tap anywhere on viewGroup reports
        // the item with flag false.
        addItemType(
            ITEM_KB_TRANSLATE, object : OnMultiItemAdapterListener<ChatItem,ItemKBTranslateHolder>{
                override fun onBind(
                    holder: ItemKBTranslateHolder,
                    position: Int,
                    item: ChatItem?
                ) {
                    holder.viewBinding.tvSend.text = item?.content
                    holder.viewBinding.viewGroup.setOnClickListener {
                        onClickCallback?.invoke(position, item!!, false)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemKBTranslateHolder {
                    return ItemKBTranslateHolder(
                        ItemKbTranslateBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }


            }
        )

        // Runs for each position before a row is created or bound. The code returned picks the
        // listener registered above. Adding a new type needs a new constant here, a matching
        // addItemType call, and itemType() returning that code.
        onItemViewType { position, list ->
            return@onItemViewType list[position].itemType()
        }
    }

    /**
     * Holders keep the generated binding as viewBinding and pass its root view to RecyclerView as
     * itemView. The listeners then reach child views through the binding instead of looking them
     * up by id.
     */
    class ItemChatSendNormal(val viewBinding: ItemChatSendNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    /**
     * Holder for the plain answer row. It carries the loading label and the refresh and copy
     * icons.
     */
    class ItemChatOtherNormal(val viewBinding: ItemChatOtherNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemActionSendNormal(val viewBinding: ItemActionSendNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemActionOtherNormal(val viewBinding: ItemActionOtherNormalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the translation card. Its binding holds the source and result text views and the
     * two copy icons.
     */
    class ItemTranslate(val viewBinding: ItemChatTranslateBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for a language entry. It carries the checkmark toggled on each bind.
     */
    class ItemLG(val viewBinding: ItemChatLgBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemLGTitle(val viewBinding: ItemChatLgTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the placeholder row. It carries the message text and the picture.
     */
    class ItemEmpty(val viewBinding: ItemEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemSelectLength(val viewBinding: ItemSelectLengthBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the email row. The binding class name is used exactly as it is generated from the
     * layout.
     */
    class ItemEmail(val viewBinding: ItemChatEmaillBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for a dictionary entry, built from the directory layout binding.
     */
    class ItemWordDictionary(val viewBinding: ItemDirectoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for a keyboard-translate option. It carries the text and the whole-row tap target.
     */
    class ItemKBTranslateHolder(val viewBinding: ItemKbTranslateBinding):
        RecyclerView.ViewHolder(viewBinding.root)
    
    /**
     * The type codes run from 0 to 11, one per registered layout. They must stay distinct, because
     * two equal codes would send two layouts to the same listener.
     */
    companion object {
        const val ITEM_NORMAL_SELF = 0
        /**
         * Answer rows use the code one above the user's matching row: 0 is a sent message and 1
         * its answer, 2 an action request and 3 its answer.
         */
        const val ITEM_NORMAL_OTHER = 1
        const val ITEM_ACTION_SELF = 2
        const val ITEM_ACTION_OTHER = 3
        const val TRANSLATE_NORMAL = 4
        const val LANGUAGE_ITEM = 5
        const val LANGUAGE_ITEM_TITLE = 6
        const val ITEM_EMPTY = 7
        const val ITEM_SELECT_LENGTH = 8
        /**
         * 9 selects the email layout, which takes its text from writeEmailItem rather than
         * content.
         */
        const val ITEM_EMAIL = 9
        const val ITEM_DICTIONARY = 10
        /**
         * 11 is the highest code in use, so the next new row type would take 12.
         */
        const val ITEM_KB_TRANSLATE = 11
    }
}
