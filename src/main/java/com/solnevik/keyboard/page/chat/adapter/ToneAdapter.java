/*
 * Shows ChatItem entries as a horizontal list for AutoLocateHorizontalView, each with its text and
 * icon. Rows come from item_select_length, and the last inflated row is kept for getItemView.
 * onViewSelected, called by the view, sizes the icon and tints icon and text as selected or not.
 */
package com.solnevik.keyboard.page.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.keyboard.page.chat.model.ChatItem;
import com.solnevik.keyboard.views.AutoLocateHorizontalView;
import com.solnevik.rephrase.R;

import java.util.List;

public class ToneAdapter extends RecyclerView.Adapter implements AutoLocateHorizontalView.IAutoLocateHorizontalView {

    private  int maxValue = -1;
    private  int maxHeight = 200;
    List<ChatItem> items;

    private Context context;
    private View itemView;

    public ToneAdapter(Context context, List<ChatItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced on every inflation, so getItemView gives the most recently created row.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_select_length, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder. Unlike
        // Tone2Adapter, every position gets its icon and visibility is never changed, so the icon
        // keeps the layout's own setting.
        ViewHolder holderItem = (ViewHolder) holder;
        holderItem.tvContent.setText(String.valueOf(items.get(position).getContent()));
        // getImgSrc goes to Context.getDrawable, so it must be a drawable resource id.
        holderItem.ivIcon.setImageDrawable(context.getDrawable(items.get(position).getImgSrc()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewSelected(boolean selected, int pos, RecyclerView.ViewHolder holder, int screenWidth) {
        ViewHolder itemHolder = (ViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = itemHolder.ivIcon.getLayoutParams();
            // The icon takes a third of the given width on every row, selected or not; for
            // example, 1080 gives 360.
            layoutParams.width = screenWidth/3;
        itemHolder.ivIcon.setLayoutParams(layoutParams);
        if(selected){
            itemHolder.ivIcon.setColorFilter(itemHolder.ivIcon.getContext().getColor(R.color.email_item_select));
            itemHolder.tvContent.setTextColor(itemHolder.ivIcon.getContext().getColor(R.color.email_item_select));

        }else{
            itemHolder.tvContent.setTextColor(itemHolder.tvContent.getContext().getColor(R.color.email_item_unselect));
            itemHolder.ivIcon.setColorFilter(itemHolder.ivIcon.getContext().getColor(R.color.email_item_unselect));
        }
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;

        public TextView tvContent;

        public ViewHolder(View v) {
            super(v);
            ivIcon = v.findViewById(R.id.ivEmpty);
            tvContent = v.findViewById(R.id.tvSend);
        }
    }

}
