package pl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.di.DependencyAssembly;

/**
 * The root modules the Application starts with (those no other module registers): the core
 * first, then the UI, the event, maps, Pelvalia and ticketing features.
 */
public final class ModuleSorter {
    public static final List<DependencyAssembly> defaults = Collections.unmodifiableList(Arrays.<DependencyAssembly>asList(
            new app.core.modules.CoreModule(),
            new core.di.CoreModule(),
            new app.lorroren.ui.LorroRenModule(),
            new com.allevan.lorroren.webview.WebViewModule(),
            new com.allevan.event.scheduleItem.ScheduleItemModule(),
            new com.allevan.event.performers.PerformersModule(),
            new com.allevan.event.activity.ActivitiesModule(),
            new app.maps.di.MapsModule(),
            new badges.BadgesModule(),
            new com.allevan.pelvalia.services.PelvaliaServicesModule(),
            new com.allevan.pelvalia.registration.PelvaliaRegistrationModule(),
            new com.allevan.pelvalia.evribex.EvribexModule(),
            new com.allevan.pelvalia.elvetix.ElvetixModule(),
            new com.allevan.pelvalia.survey.SurveyModule(),
            new com.allevan.ticketing.providers.calrerel.CalrerelModule()));

    private ModuleSorter() {
    }
}
