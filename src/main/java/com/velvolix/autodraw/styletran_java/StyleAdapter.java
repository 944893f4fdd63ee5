/*
 * Shows style thumbnails from the app's assets and tracks one selected entry through flags stored
 * on the Style objects themselves. A tap reports the position to the listener, marks the tapped
 * style selected, clears the previously selected one and rebinds the whole list. Each bound row
 * copies its style's flag into its root view's selected state. The list is held rather than
 * copied, so the flags live in the caller's list and outlast the adapter.
 */
package com.velvolix.autodraw.styletran_java;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvolix.autodraw.databinding.ItemStyleBinding;

import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    private final List<Style> styles;
    private final StyleAdapter.OnItemSelectedListener selected;

    /**
     * Index of the last selected style, -1 until one is chosen; used only to clear that style on
     * the next tap.
     */
    private int previousPosition = -1;


    public StyleAdapter(List<Style> items, OnItemSelectedListener listener) {
        styles = items;
        selected = listener;
    }

    /**
     * Sets a flag from code without clearing the earlier selection, but records the index so the
     * next tap on another item clears it.
     */
    public void setSelected(int index, boolean isSelect) {
        styles.get(index).setSelected(isSelect);
        previousPosition = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StyleAdapter.StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStyleBinding binding = ItemStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StyleAdapter.StyleViewHolder holder, int position) {
        Style style = styles.get(position);
        holder.bind(style);
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        private final ItemStyleBinding binding;

        public StyleViewHolder(ItemStyleBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            itemBinding.imgStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selected != null) {
                        // The listener runs before the flags change, so it sees the old selection
                        // state.
                        selected.onItemSelected(getAdapterPosition());
                    }
                    // The new item is set before the old one is cleared; tapping the already
                    // selected item keeps it selected.
                    styles.get(getAdapterPosition()).setSelected(true);
                    if (previousPosition > -1 && previousPosition != getAdapterPosition()) {
                        styles.get(previousPosition).setSelected(false);
                    }
                    previousPosition = getAdapterPosition();
                    // Rebinds every row so both the newly selected and the cleared row show their
                    // new state.
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(Style style) {
            binding.getRoot().setSelected(style.isSelected());
            Glide.with(binding.getRoot().getContext())
                    .load(Uri.parse("file:///android_asset/thumbnails/" + style.getImagePath())).centerCrop()
                    .into(binding.imgStyle);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Classes representing style image data.
     */
    public static class Style {
        public final String imagePath;
        /**
         * Starts false; only setSelected changes it.
         */
        private boolean isSelected;

        public Style(String image) {
            this.imagePath = image;
            this.isSelected = false;
        }

        public String getImagePath() {
            return this.imagePath;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setSelected(boolean isSelect){
            this.isSelected = isSelect;
        }
    }
}
