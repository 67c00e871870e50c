/*
 * Click action for a toolbar image button: when invoked it reports a tap event carrying the
 * button's analytics value, then asks the toolbar's navigation router to open the button's route
 * link using the stored fragmentManager. A button whose onTap is null makes the call do nothing
 * and just return Unit.
 */
package com.allevan.lorroren.ui.views.navigationcontrols;

import app.analytics.events.TopBarTapEvent;

import androidx.fragment.app.n_2;

import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.lorroren.topbar.TopBarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.support.AppUtils2;

/** Logs the tap of a toolbar image button and follows the button's route. */
public final class ImageButtonTapHandler extends Lambda implements Function0 {
    public final TopBarButton.ImageButton button;
    public final n_2 fragmentManager;
    public final KibaToolbar toolbar;

    public ImageButtonTapHandler(TopBarButton.ImageButton imageButton, KibaToolbar toolbar, n_2 fragmentManager) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.button = imageButton;
        this.toolbar = toolbar;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke() {
        TopBarButton.OnTap onTap = this.button.onTap;
        if (onTap != null) {
            // Logging comes before navigation, so the tap is recorded even if navigating then
            // throws.
            TopBarTapEvent event = new TopBarTapEvent(onTap.analytics.value);
            AppUtils2.logMetrics(AppUtils2.getApp(), event);
            String routeLink = onTap.routeLink;
            NavigationRouter.Navigator.navigate(KibaToolbar.getNavigationRouter(this.toolbar), routeLink, this.fragmentManager);
        }
        return Unit.INSTANCE;
    }
}
