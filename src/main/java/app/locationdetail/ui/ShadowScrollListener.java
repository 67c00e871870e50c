/*
 * Scroll listener that switches the header's shadow animator on the fragment. It uses the
 * fragment's isShadowShown flag to apply the add-shadow animator only once while scrolled, and
 * applies the remove animator at the top.
 */
package app.locationdetail.ui;

import android.view.View;

import zi.FragmentLocationDetailBinding;

public final class ShadowScrollListener implements View.OnScrollChangeListener {
    public final FragmentLocationDetailBinding $this_with;
    public final LocationDetailFragment this$0;

    public ShadowScrollListener(FragmentLocationDetailBinding binding, LocationDetailFragment fragment) {
        this.$this_with = binding;
        this.this$0 = fragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        boolean showShadow = true;
        // i2 is the new vertical scroll offset, so zero means the content is at the top.
        if (i2 == 0) {
            this.$this_with.header.setStateListAnimator(this.this$0.animationRemoveShadow);
            showShadow = false;
        } else if (this.this$0.isShadowShown) {
            return;
        } else {
            this.$this_with.header.setStateListAnimator(this.this$0.animationAddShadow);
        }
        this.this$0.isShadowShown = showShadow;
    }
}
