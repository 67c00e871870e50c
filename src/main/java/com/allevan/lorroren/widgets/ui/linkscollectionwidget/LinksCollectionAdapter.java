/*
 * RecyclerView list adapter that shows link items as icon buttons with labels. onCreateViewHolder
 * inflates the row layout and wraps its button and label in a binding. onBindViewHolder hands each
 * item to the holder's bind, which styles the row and starts an icon-loading flow in the adapter's
 * coroutine scope. bind also installs a throttled click handler that forwards the item to the
 * selection callback. onViewRecycled calls clearAll on the holder, whose listeners list is where
 * bind stores each launched flow job.
 */
package com.allevan.lorroren.widgets.ui.linkscollectionwidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.lorroren.ui.ColorExtensionsKt;
import app.localization.StringResolver;
import app.support.AppUtils2;
import app.support.EmptySerializers;
import app.support.ViewLookup;
import app.ui.ViewUtilsKt;
import app.ui.binding.WidgetCollectionCellBinding;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.color.ColorScheme;
import com.allevan.lorroren.color.WidgetColors;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;
import com.leap.punkrockbowling.R;

import config.InterfaceKit;

import zk.AppCoroutineScope;

import helpers.SharedHelpers;

import app.image.ImageLoader;

import injection.DiHelper;

import lorroren.ui.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import flow.OnEachFlow;

import parameters.ParameterList;

import resolution.ComponentResolver;

import viewholders.ListItemViewHolder;

import widgets.WidgetEventAnalytics;

public final class LinksCollectionAdapter extends
        ListAdapter<LinksCollectionAdapter.LinkItem, LinksCollectionAdapter.LinkItemViewHolder> {

    /**
     * Scope shared by all holders for launching their icon flows.
     */
    public final CoroutineScope scope;
    public final Function1<LinkItem, Unit> onItemSelected;

    public LinksCollectionAdapter(CoroutineScope scope, LinksCollectionWidgetLayoutClickLambda onItemSelected) {
        super(new LinkItemDiffCallback());
        this.scope = scope;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public LinkItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.links_collection_item_layout, viewGroup, false);
        // missingId tracks which required child is being looked up, so if a child is absent the
        // exception names the first one that was not found.
        int missingId = R.id.linkItemButton;
        AppCompatImageButton button = (AppCompatImageButton) ViewLookup.findChildView(view, R.id.linkItemButton);
        if (button != null) {
            missingId = R.id.linkItemLabel;
            MaterialTextView label = (MaterialTextView) ViewLookup.findChildView(view, R.id.linkItemLabel);
            if (label != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                WidgetCollectionCellBinding binding = new WidgetCollectionCellBinding(layout, button, label, 1);
                return new LinkItemViewHolder(binding, onItemSelected);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(LinkItemViewHolder holder, int i) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        LinkItem link = getItem(i);
        holder.bind(link);
    }

    @Override
    public void onViewRecycled(LinkItemViewHolder holder) {
        holder.clearAll();
    }

    /**
     * One link row: its label, icon, tap target and tap analytics.
     */
    public static final class LinkItem {
        public final String text;
        public final String icon;
        /**
         * When true and the icon has loaded, LinkItemIconLoader tints the icon with the button's
         * icon color.
         */
        public final boolean shouldColor;
        /**
         * Value that LinksCollectionWidgetLayoutClickLambda passes to openLink when the item is
         * tapped.
         */
        public final String onTap;
        public final WidgetEventAnalytics onTapAnalytics;

        public LinkItem(String text, String icon, boolean shouldColor, String onTap, WidgetEventAnalytics onTapAnalytics) {
            this.text = text;
            this.icon = icon;
            this.shouldColor = shouldColor;
            this.onTap = onTap;
            this.onTapAnalytics = onTapAnalytics;
        }

        @Override
        public boolean equals(Object other) {
            // Value equality over all five fields; the diff callback relies on it to judge both
            // identity and contents.
            if (this == other) return true;
            if (!(other instanceof LinkItem)) return false;
            LinkItem that = (LinkItem) other;
            if (!Intrinsics.areEqual(text, that.text))
                return false;
            if (!Intrinsics.areEqual(icon, that.icon))
                return false;
            if (shouldColor != that.shouldColor)
                return false;
            if (!Intrinsics.areEqual(onTap, that.onTap))
                return false;
            if (!Intrinsics.areEqual(onTapAnalytics, that.onTapAnalytics))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual 31 multiplier. text and onTapAnalytics may be
            // null, but icon and onTap are dereferenced directly, so hashCode throws
            // NullPointerException when either of them is null.
            String str = text;
            int result = (str != null ? str.hashCode() : 0) * 31;
            result += icon.hashCode();
            result = result * 31 + (shouldColor ? 1 : 0);
            result = result * 31 + onTap.hashCode();
            WidgetEventAnalytics analytics = onTapAnalytics;
            result = result * 31 + (analytics != null ? analytics.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LinkItem(text=" + text + ", icon=" + icon + ", shouldColor=" + shouldColor +
                    ", onTap=" + onTap + ", onTapAnalytics=" + onTapAnalytics + ')';
        }
    }

    /**
     * An inner, non-static class, so bind can launch into the enclosing adapter's scope.
     */
    public final class LinkItemViewHolder extends ListItemViewHolder {
        public final WidgetCollectionCellBinding binding;
        public final Function1<LinkItem, Unit> onItemSelected;
        /**
         * Resolves an ImageLoader lazily on first use, so building a holder does not touch the
         * resolver.
         */
        public final Lazy<ImageLoader> lazyLinkStyle = kotlin.LazyKt.lazy(new LazyLinkStyleProvider(AppUtils2.getApp(), Unit.INSTANCE, new Object[0]));
        /**
         * Uses the same lazy resolution for the StringResolver that turns label text into display
         * text.
         */
        public final Lazy<StringResolver> lazyTextStyle = kotlin.LazyKt.lazy(new LazyTextStyleProvider(AppUtils2.getApp(), Unit.INSTANCE, new Object[0]));
        /**
         * Color keys for the label, button background, shadow and icon, read from a static
         * registry rather than from each item.
         */
        public final WidgetColors.LinksCollection.LinkItemColors colors = WidgetColors.Registry.linkItem;

        public LinkItemViewHolder(WidgetCollectionCellBinding binding,
                                  Function1<? super LinkItem, Unit> onItemSelected) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
            this.onItemSelected = (Function1<LinkItem, Unit>) onItemSelected;

        }

        /**
         * Runs on every bind, including when a recycled holder is rebound, so every visual
         * property is set again here.
         */
        void bind(LinkItem item) {
            MaterialTextView label = (MaterialTextView) binding.label;
            String text = item.text;
            // A null text clears the label instead of resolving anything.
            label.setText(text != null ? EmptySerializers.resolveText(lazyTextStyle.getValue(), text) : null);
            colors.getClass();
            AppCoroutineScope app = AppUtils2.getApp();
            ArrayList textKeys = colors.keysFor("text");
            ColorScheme.Companion.getClass();
            // The text color is resolved from the holder's "text" color keys, with the current
            // scheme's body text color as the default argument.
            label.setTextColor(ColorExtensionsKt.resolveColor(app, textKeys, ColorScheme.Store.current().text.body));
            InterfaceKit.Companion.getClass();
            TextStyleSubsystem textStyles = InterfaceKit.styles.textStyles;
            textStyles.getClass();
            // The label style is resolved from the "text" key in the kit's text styles, with
            // bodyXS passed as the type.
            AppUtils2.applyTextStyle(label, textStyles.resolve("text", TextStyle.TextStyleType.bodyXS));

            AppCompatImageButton btn = (AppCompatImageButton) binding.button;
            Intrinsics.checkNotNull(btn);

            WidgetColors.LinksCollection.LinkItemColors.ButtonColors buttonColors = colors.button;
            btn.setBackgroundTintList(buttonColors.background.toColorStateList());
            ViewUtilsKt.setShadowColor(btn, ColorExtensionsKt.resolveColor(AppUtils2.getApp(), buttonColors.keysFor("shadow"),
                    ColorScheme.Store.current().shadow.standard));
            // Clearing the filter and blanking the image before loading stops a recycled button
            // from showing the previous item's tinted icon while the new one loads.
            btn.clearColorFilter();
            btn.setImageResource(android.R.color.transparent); // Release previous image

            ArrayList listeners = this.listeners;
            // Observe what icon has been given
            Flow iconFlow = SharedHelpers.flowOn(ImageLoader.Companion.resolve(lazyLinkStyle.getValue(), item.icon), Dispatchers.getIO());
            // Refresh the image with the new one
            LinkItemIconLoader iconLoader = new LinkItemIconLoader(item, btn, this, null);
            // The loader runs on each emission of the icon flow, which runs on the IO dispatcher;
            // the launched job is added to listeners so the holder keeps a handle to it.
            listeners.add(SharedHelpers.launchIn(new OnEachFlow(iconLoader, iconFlow), LinksCollectionAdapter.this.scope));

            // The click handler captures this item, so after a rebind a tap selects the newly
            // bound item.
            ViewExtensionsKt.setThrottledClickListener(btn, 1000, new LinksCollectionClickLambda(this, item));
        }

        /**
         * Function0 behind the lazy ImageLoader. It resolves the loader by class, with a Unit key
         * and an empty parameter list, and unwraps the result.
         */
        public final class LazyLinkStyleProvider extends Lambda implements Function0 {
            public final ComponentResolver $this_resolve;
            public final Object $key;
            public final Object[] $params;
            public LazyLinkStyleProvider(AppCoroutineScope app, Unit unit, Object[] objArr) {
                super(0);
                $this_resolve = app;
                $key = unit;
                $params = objArr;
            }

            @Override
            public final Object invoke() {
                Object[] objArr = this.$params;
                // Arrays.copyOf gives ParameterList its own copy of the array.
                return DiHelper.unwrap(this.$this_resolve.resolve(Reflection.getOrCreateKotlinClass(ImageLoader.class), this.$key, new ParameterList(Arrays.copyOf(objArr, objArr.length))));
            }
        }

        /**
         * Follows the same resolution steps as the link style provider, but for StringResolver.
         */
        public final class LazyTextStyleProvider extends Lambda implements Function0 {
            public final ComponentResolver $this_resolve;
            public final Object $key;
            public final Object[] $params;
            public LazyTextStyleProvider(AppCoroutineScope app, Unit unit, Object[] objArr) {
                super(0);
                $this_resolve = app;
                $key = unit;
                $params = objArr;
            }

            @Override
            public final Object invoke() {
                Object[] objArr = this.$params;
                return DiHelper.unwrap(this.$this_resolve.resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), this.$key, new ParameterList(Arrays.copyOf(objArr, objArr.length))));
            }
        }
    }

    /**
     * Both checks use full equality, so an item with any changed field counts as a different item,
     * and DiffUtil removes and inserts it instead of updating it in place.
     */
    public static final class LinkItemDiffCallback extends DiffUtil.ItemCallback<LinkItem> {

        @Override
        public boolean areItemsTheSame(LinkItem oldItem, LinkItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(LinkItem oldItem, LinkItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
