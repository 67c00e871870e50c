/*
 * Shows image items in a RecyclerView: DiffUtil compares each new list with the old one, and only
 * changed rows are rebound. Each row is a card whose image view is itemWidth pixels on both sides.
 * Binding a holder first clears its earlier work, then sets the label and accessibility, starts
 * the image load in the adapter's shared scope and keeps that Job in the holder. Recycling clears
 * the holder again. Taps reach onItemSelected through the holder, which receives it when it is
 * created.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.GestureTouchListener;
import app.ui.UIBindsKt;
import app.ui.binding.CardLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import viewholders.ListItemViewHolder;

import widgets.WidgetEventAnalytics;

/**
 * The images of an image collection widget, in a row. A tap on an image gives it to
 * onItemSelected and logs its tap analytics (ImageItemClickLambda); a press animates the image
 * (LayoutTouchListener).
 */
public final class ImageCollectionAdapter extends ListAdapter<ImageCollectionAdapter.ImageItem, ImageCollectionAdapter.ImageViewHolder> {

    /**
     * Every holder's image load runs in this one scope, which the inner ImageViewHolder reads
     * directly.
     */
    public final CoroutineScope scope;
    public final Function1<ImageItem, Unit> onItemSelected;
    /** The images' width and height, in pixels. */
    public final int itemWidth;

    /**
     * The cast below only narrows the generic type, which is erased at runtime; the function is
     * only ever called with ImageItem values.
     */
    public ImageCollectionAdapter(CoroutineScope scope, Function1<? super ImageItem, Unit> onItemSelected, int itemWidth) {
        super(new ImageItemDiffCallback());
        this.scope = scope;
        this.onItemSelected = (Function1<ImageItem, Unit>) onItemSelected;
        this.itemWidth = itemWidth;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CardLayoutBinding binding = CardLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // Width and height both take itemWidth, so each image is square: an itemWidth of 300 gives
        // a 300 × 300 pixel view.
        binding.imageView.getLayoutParams().width = itemWidth;
        binding.imageView.getLayoutParams().height = itemWidth;
        return new ImageViewHolder(binding, onItemSelected);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // getItem reads from the list last submitted with submitList, after DiffUtil has applied
        // it.
        holder.bind(getItem(position));
    }

    @Override
    public void onViewRecycled(ImageViewHolder holder) {
        // The image load of the last bind stops before the holder shows another item.
        holder.clearAll();
    }

    /**
     * One image: its image name, the route link a tap opens, the analytics of a tap, and its label
     * and accessibility description (resolved texts; either may be null).
     */
    public static final class ImageItem {
        public final String image;
        public final String url;
        public final WidgetEventAnalytics analytics;
        public final String label;
        public final String description;

        public ImageItem(String image, String url, WidgetEventAnalytics analytics, String label, String description) {
            this.image = image;
            this.url = url;
            this.analytics = analytics;
            this.label = label;
            this.description = description;
        }

        @Override
        public boolean equals(Object other) {
            // All five fields take part, and Intrinsics.areEqual treats two nulls as equal.
            // DiffUtil's content check relies on this.
            if (this == other) return true;
            if (!(other instanceof ImageItem)) return false;
            ImageItem that = (ImageItem) other;
            return Intrinsics.areEqual(image, that.image) && Intrinsics.areEqual(url, that.url)
                    && Intrinsics.areEqual(analytics, that.analytics) && Intrinsics.areEqual(label, that.label)
                    && Intrinsics.areEqual(description, that.description);
        }

        @Override
        public int hashCode() {
            // Uses the same five fields as equals, with a null field counting as 0, so equal items
            // always hash alike. An item with every field null hashes to 0.
            int result = image != null ? image.hashCode() : 0;
            result = result * 31 + (url != null ? url.hashCode() : 0);
            result = result * 31 + (analytics != null ? analytics.hashCode() : 0);
            result = result * 31 + (label != null ? label.hashCode() : 0);
            return result * 31 + (description != null ? description.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ImageItem(image=" + image + ", url=" + url + ", analytics=" + analytics + ", label=" + label
                    + ", description=" + description + ')';
        }
    }

    /**
     * An inner class, so it can reach the adapter's scope. It keeps its own reference to
     * onItemSelected.
     */
    public final class ImageViewHolder extends ListItemViewHolder {
        public final CardLayoutBinding binding;
        public final Function1<ImageItem, Unit> onItemSelected;

        public ImageViewHolder(CardLayoutBinding binding, Function1<ImageItem, Unit> onItemSelected) {
            super(binding.rootView);
            this.binding = binding;
            this.onItemSelected = onItemSelected;
        }

        /**
         * clearAll runs before anything else, so an image load left from the previous item cannot
         * land in this card.
         */
        void bind(ImageItem item) {
            clearAll();
            binding.titleText.setText(item.label);
            // A null label hides the text view entirely, so it takes no space.
            binding.titleText.setVisibility(item.label != null ? View.VISIBLE : View.GONE);
            binding.imageView.setContentDescription(item.description);
            // Without a description the image is left out of accessibility
            binding.imageView.setImportantForAccessibility(item.description != null
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // The card keeps its placeholder background until the image is there
            // (ImageCollectionResetLambda).
            Job job = UIBindsKt.setImageFrom((AppCompatImageView) binding.imageView, item.image, scope, new ImageCollectionResetLambda(this), 0);
            // setImageFrom may give no Job; only a real Job is stored for clearAll to stop.
            if (job != null) {
                listeners.add(job);
            }
            // The touch listener is replaced on every bind, so a tap always goes to the item shown
            // now and not to an earlier one.
            binding.rootView.setOnTouchListener(new GestureTouchListener(binding.rootView.getContext(),
                    new LayoutTouchListener(binding.getConstraintLayout()), new ImageItemClickLambda(this, item)));
        }
    }

    /**
     * An item's identity is its image name alone. When the image matches but the url, analytics,
     * label or description differ, the row counts as the same item with changed contents and is
     * rebound in place.
     */
    public static final class ImageItemDiffCallback extends DiffUtil.ItemCallback<ImageItem> {

        @Override
        public boolean areItemsTheSame(ImageItem oldItem, ImageItem newItem) {
            return Intrinsics.areEqual(oldItem.image, newItem.image);
        }

        @Override
        public boolean areContentsTheSame(ImageItem oldItem, ImageItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
