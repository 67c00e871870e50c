/*
 * Turns schedule-screen actions into new ScheduleState values and follow-up actions, and also acts
 * on the favorites store, the filtering handler, the reminder navigator and the router. Loading
 * runs as a chain. The first ScreenLoaded builds the top bar and queues LoadItems, which starts a
 * cancellable suspend effect. LoadedItemsFromDatabase stores the items and queues LoadDatePicker.
 * That step works out the pickable dates and the selected date, then queues LoadContent, which
 * filters, sorts and turns the items into list rows or timeline items. The cellCache field is
 * filled on the first LoadContent and reused after that, and favorite changes arrive as
 * MyScheduleIdsUpdated.
 */
package com.allevan.event.scheduleItem.viewmodel;

import androidx.fragment.app.n_2;

import api.RequestApi;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.recipe.EventConfiguration;
import com.allevan.event.scheduleItem.ScheduleData;
import com.allevan.event.scheduleItem.ScheduleItem;
import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.stage.Stage;
import com.allevan.event.timeSlot.TimeSlot;
import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionIntegrationKt;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.leap.punkrockbowling.R;

import dates.DateUtils;

import app.evtelix.effects.CancellableEffect;

import app.events.EventConfigurationHolder;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.localization.StringResolver;

import onboarding.Navigator;

import q7.q_2;

import evtelix.store.Next;
import evtelix.store.Reducer;
import evtelix.store.SuspendEffect;

import schedule.DateGrouping;
import schedule.ItemStartDaySelector;
import schedule4.ItemStartHourSelector;
import schedule4.ScheduleItemStartComparator;
import schedule4.ScheduleItemTimeComparator;
import schedule4.SelectedSchedule;
import schedule4.SelectedView;
import schedule4.StartTimeComparator;
import schedule4.StartTimeThenTiebreakComparator;
import schedule.StartsInMonthPredicate;
import schedule4.StartsOnDatePredicate;
import schedule4.TappedRemoveFromMySchedule;
import schedule4.TimelineSectionComparator;
import schedule4.TimelineSectionTiebreakComparator;

import store.LongValue;
import store.StoredListStore;
import store.StoredValue;

import support.AppUtils;
import support.Localization;
import evtelix.store.Results;

import timezone.ZoneIdProvider;

import app.widgets2.WidgetFactory;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class ScheduleReducer implements Reducer {
    public final RequestApi dataSource;
    /**
     * Ids of the items in My Schedule. The tapped add and remove actions write to it, and
     * LoadContent reads values() so it can mark each row's favorite flag.
     */
    public final StoredListStore<Long> favoriteIdsStore;
    public final StringResolver localizationService;
    public final FilteringHandler filteringHandler;
    public final EventConfigurationHolder eventConfigurationSource;
    public final ZoneIdProvider timezoneProvider;
    /**
     * Passed to buildWidgetsByCell the first time widgets are built for the list.
     */
    public final WidgetFactory widgetStyleProvider;
    /**
     * Screen configuration that drives most branches: search, reminders, favoriteConfig,
     * defaultView, dateGrouping, widgets, timeline and hideEndTime.
     */
    public final ScheduleLayoutData scheduleData;
    public final NavigationRouter router;
    /**
     * Receives showOnce when an item is added to My Schedule, and show when the reminders button
     * is tapped.
     */
    public final Navigator reminderScheduler;
    /**
     * Widgets keyed by the schedule-item position they should appear before. The field is null
     * until the first LoadContent. It stays null when the layout defines no widgets, so that build
     * step is tried again on every load.
     */
    public LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> cellCache;

    /**
     * Only scheduleLayoutData is checked for null. Every other collaborator is stored exactly as
     * it is given.
     */
    public ScheduleReducer(RequestApi requestApi, StoredListStore<Long> favoriteIdsStore, StringResolver stringResolver, FilteringHandler filteringHandler, EventConfigurationHolder eventConfigurationHolder, ZoneIdProvider zoneIdProvider, WidgetFactory widgetFactory, ScheduleLayoutData scheduleLayoutData, NavigationRouter kibaRouter, Navigator reminderNavigator) {
        Intrinsics.checkNotNullParameter(scheduleLayoutData, "scheduleData");
        this.dataSource = requestApi;
        this.favoriteIdsStore = favoriteIdsStore;
        this.localizationService = stringResolver;
        this.filteringHandler = filteringHandler;
        this.eventConfigurationSource = eventConfigurationHolder;
        this.timezoneProvider = zoneIdProvider;
        this.widgetStyleProvider = widgetFactory;
        this.scheduleData = scheduleLayoutData;
        this.router = kibaRouter;
        this.reminderScheduler = reminderNavigator;
    }

    @Override
    public final Next reduce(Object o, Object o1) {
        ScheduleState state = (ScheduleState) o;
        ScheduleAction action = (ScheduleAction) o1;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof ScheduleAction.ScreenLoaded) {
            ViewState.HeaderState header = state.header;
            // A null top bar marks the first load. A later ScreenLoaded only swaps in the new
            // layout and keeps the selection, the content and the loaded items as they are, with
            // no reload.
            if (header.topBar == null) {
                List topBarButtons = new ArrayList();
                EventConfiguration eventConfiguration = (EventConfiguration) this.eventConfigurationSource.configuration.getValue();
                EventConfiguration.Reminders reminders = eventConfiguration != null ? eventConfiguration.reminders : null;
                String icon;
                // The reminders button is added only when the event configuration has reminders
                // with an icon. It uses that icon string, while search uses a bundled drawable.
                // Reminders is always placed before search.
                if (!(reminders == null || (icon = reminders.icon) == null)) {
                    ScheduleAction.User.TappedScheduleReminders scheduleAction$User$TappedScheduleReminders = ScheduleAction.User.TappedScheduleReminders.INSTANCE;
                    topBarButtons.add(new ViewState.TopBarState.TopBarButton(icon, null, "event.schedule.reminders_icon.accessibility_label", scheduleAction$User$TappedScheduleReminders));
                }
                if (this.scheduleData.search != null) {
                    ScheduleAction.User.TappedSearch scheduleAction$User$TappedSearch = ScheduleAction.User.TappedSearch.INSTANCE;
                    topBarButtons.add(new ViewState.TopBarState.TopBarButton(null, Integer.valueOf(R.drawable.ic_search), "event.schedule.search_icon.accessibility_label", scheduleAction$User$TappedSearch));
                }
                FavoriteConfig favoriteConfig = this.scheduleData.favoriteConfig;
                // The screen opens on My Schedule only if favoriteConfig exists and is active on
                // load, and otherwise on the full schedule. The view starts at defaultView, and
                // LoadItems is queued so the load chain begins.
                return Results.withActions(ScheduleState.copy(state, ((ScheduleAction.ScreenLoaded) action).layout, null, (favoriteConfig == null || !favoriteConfig.getActiveOnLoad()) ? SelectedSchedule.FullSchedule : SelectedSchedule.MySchedule, this.scheduleData.defaultView, ScheduleStates.copyHeader(header, new ViewState.TopBarState(topBarButtons), null, 2), null, null, 98), new ScheduleAction[]{ScheduleAction.LoadItems.INSTANCE});
            }
            return Results.of(ScheduleState.copy(state, ((ScheduleAction.ScreenLoaded) action).layout, null, null, null, null, null, null, 126));
        } else if (action instanceof ScheduleAction.User.ScheduleSelected) {
            ScheduleAction.User.ScheduleSelected scheduleAction$User$ScheduleSelected = (ScheduleAction.User.ScheduleSelected) action;
            ScheduleState updatedState = ScheduleState.copy(state, null, null, scheduleAction$User$ScheduleSelected.selectedSchedule, null, null, null, null, 123);
            // Ordinal 0 sets the filtering handler to DEFAULT and ordinal 1 sets it to
            // MY_FAVORITES. This branch queues no load itself.
            int iOrdinal = scheduleAction$User$ScheduleSelected.selectedSchedule.ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    this.filteringHandler.setMode(FilteringHandler.Mode.MY_FAVORITES);
                } else {
                    throw new q_2(3);
                }
            } else {
                this.filteringHandler.setMode(FilteringHandler.Mode.DEFAULT);
            }
            return Results.of(updatedState);
        } else if (action instanceof ScheduleAction.User.TappedAddToMySchedule) {
            ScheduleData.Reminders reminders = this.scheduleData.reminders;
            // The reminders prompt is offered through showOnce before the id is stored. It gets a
            // null activity when no layout is attached, and a null route when reminders are not
            // configured.
            this.reminderScheduler.showOnce(state.layout != null ? state.layout.requireActivity() : null, reminders != null ? reminders.route : null);
            StoredListStore<Long> storedListStore = this.favoriteIdsStore;
            Long l = ((ScheduleAction.User.TappedAddToMySchedule) action).scheduleItemId;
            // The id is wrapped in a LongValue, because that is the form the store works with. The
            // state is returned unchanged, and the UI catches up through MyScheduleIdsUpdated.
            storedListStore.add((StoredValue<Long>) (StoredValue) new LongValue(l));
            return Results.of(state);
        } else if (action instanceof TappedRemoveFromMySchedule) {
            StoredListStore<Long> storedListStore2 = this.favoriteIdsStore;
            Long l2 = ((TappedRemoveFromMySchedule) action).scheduleItemId;
            // Removal also uses a LongValue wrapper built the same way, so it has to match the
            // stored value for the same id.
            storedListStore2.remove((StoredValue<Long>) (StoredValue) new LongValue(l2));
            return Results.of(state);
        } else if (action instanceof ScheduleAction.User.TappedDay) {
            // Picking a day and tapping the Next row both end in the same result. They move the
            // picker selection and queue LoadContent(true), which forces a rebuild even when
            // content already exists.
            return Results.withActions(ScheduleStates.selectDate(state, ((ScheduleAction.User.TappedDay) action).date), new ScheduleAction[]{new ScheduleAction.LoadContent(true)});
        } else if (action instanceof ScheduleAction.User.TappedNext) {
            return Results.withActions(ScheduleStates.selectDate(state, ((ScheduleAction.User.TappedNext) action).date), new ScheduleAction[]{new ScheduleAction.LoadContent(true)});
        } else if (action instanceof ScheduleAction.User.TappedScheduleItem) {
            n_2 layout = state.layout;
            if (layout != null) {
                // Navigation needs an attached layout and is skipped without one. The item id is
                // passed as a string under the key scheduleItemId.
                this.router.navigate(this.scheduleData.scheduleItemRoute, layout, AppUtils.mapOf(new Pair<>("scheduleItemId", String.valueOf(((ScheduleAction.User.TappedScheduleItem) action).scheduleItemId))));
            }
            return Results.of(state);
        } else if (action instanceof ScheduleAction.User.TappedScheduleReminders) {
            n_2 layout = state.layout;
            if (layout != null) {
                ScheduleData.Reminders reminders = this.scheduleData.reminders;
                this.reminderScheduler.show(layout.requireActivity(), reminders != null ? reminders.route : null);
            }
            return Results.of(state);
        } else if (action instanceof ScheduleAction.User.TappedSearch) {
            n_2 layout = state.layout;
            Search search;
            // Runs only when both a layout and a search configuration exist. Otherwise the tap is
            // ignored.
            if (!(layout == null || (search = this.scheduleData.search) == null)) {
                NavigationRouter.DefaultImpls.navigate(this.router, search.onTap, layout);
            }
            return Results.of(state);
        } else if (action instanceof ScheduleAction.User.ViewSelected) {
            ScheduleState updatedState2 = ScheduleState.copy(state, null, null, null, ((ScheduleAction.User.ViewSelected) action).selectedView, null, null, null, 119);
            // Switching views triggers LoadContent(false) only when the newly selected view has no
            // content yet. For example, a first switch to Timeline while the timeline is null
            // loads it, but switching back to a List that is already built just updates the state.
            return (updatedState2.selectedView != SelectedView.List || updatedState2.list == null) && (updatedState2.selectedView != SelectedView.Timeline || updatedState2.timeline == null) ? Results.withActions(updatedState2, new ScheduleAction[]{new ScheduleAction.LoadContent(false)}) : Results.of(updatedState2);
        } else if (action instanceof ScheduleAction.MyScheduleIdsUpdated) {
            ScheduleState updatedState3 = state;
            // In My Schedule the set of visible items depends on the favorites, so the whole chain
            // is reloaded. Other schedules stay as they are, and only each row's favorite flag is
            // brought in line with the new ids.
            if (updatedState3.selectedSchedule == SelectedSchedule.MySchedule) {
                return Results.withActions(updatedState3, new ScheduleAction[]{ScheduleAction.LoadItems.INSTANCE});
            }
            Set<Long> set = ((ScheduleAction.MyScheduleIdsUpdated) action).ids;
            Intrinsics.checkNotNullParameter(set, "favsIds");
            ListState updatedList = updatedState3.list;
            if (updatedList instanceof ListState.Content) {
                Iterable<ScheduleListItem> listItems = (Iterable) ((ListState.Content) updatedList).items;
                ArrayList updatedListItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listItems, 10));
                for (ScheduleListItem it : listItems) {
                    if (it instanceof ScheduleListItem.Item) {
                        ScheduleListItem.Item listItem = (ScheduleListItem.Item) it;
                        boolean isFav = set.contains(listItem.getItemId());
                        // This is true when the stored flag disagrees with the id set. Only those
                        // rows are rebuilt with the flag inverted. Headers, widgets and rows that
                        // already agree are kept as the same objects.
                        if ((listItem.isFavorite && !isFav) || (!listItem.isFavorite && isFav)) {
                            long itemId = listItem.itemId;
                            String name = listItem.name;
                            TimeSlot timeSlot = listItem.timeSlot;
                            Long stageId = listItem.stageId;
                            String stageName = listItem.stageName;
                            Integer stageOrder = listItem.stageOrder;
                            String photo = listItem.photo;
                            boolean isFavorite = !listItem.isFavorite;
                            boolean hideEndTime = listItem.hideEndTime;
                            Intrinsics.checkNotNullParameter(name, "name");
                            Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
                            it = new ScheduleListItem.Item(itemId, name, timeSlot, stageId, stageName, stageOrder, photo, isFavorite, hideEndTime);
                        }
                    }
                    updatedListItems.add(it);
                }
                updatedList = new ListState.Content(updatedListItems);
            }
            ListState updatedList2 = updatedList;
            TimelineState updatedTimeline = updatedState3.timeline;
            if (updatedTimeline instanceof TimelineState.Content) {
                Iterable<TimelineAdapter.Item> timelineItems = (Iterable) ((TimelineState.Content) updatedTimeline).items;
                ArrayList<TimelineAdapter.Item> updatedTimelineItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timelineItems, 10));
                for (TimelineAdapter.Item it2 : timelineItems) {
                    // Timeline items get the same treatment: the flag is inverted only where it
                    // disagrees with the new ids, and all other fields are copied.
                    boolean isFav = set.contains(it2.itemId);
                    if ((it2.isFavorite && !isFav) || (!it2.isFavorite && isFav)) {
                        long itemId2 = it2.itemId;
                        String name2 = it2.name;
                        Long stageId2 = it2.stageId;
                        String stageName2 = it2.stageName;
                        Integer stageOrder2 = it2.stageOrder;
                        ZonedDateTime startDate = it2.startDate;
                        ZonedDateTime endDate = it2.endDate;
                        ZonedDateTime computedEndDate = it2.computedEndDate;
                        Intrinsics.checkNotNullParameter(name2, "name");
                        Intrinsics.checkNotNullParameter(startDate, "startDate");
                        Intrinsics.checkNotNullParameter(computedEndDate, "computedEndDate");
                        it2 = new TimelineAdapter.Item(itemId2, name2, stageId2, stageName2, stageOrder2, !it2.isFavorite, startDate, endDate, computedEndDate);
                    }
                    updatedTimelineItems.add(it2);
                }
                updatedTimeline = new TimelineState.Content(updatedTimelineItems);
            }
            // The Empty list and timeline states, and null ones, pass through unchanged. Only
            // Content states are rebuilt.
            return Results.of(ScheduleState.copy(updatedState3, null, null, null, null, null, updatedList2, updatedTimeline, 31));
        } else if (action instanceof ScheduleAction.LoadItems) {
            // The load runs as a suspend effect wrapped in a CancellableEffect under the key
            // datePicker. LoadItemsEffect is given this reducer and the current state.
            return new Next<>(state, new CancellableEffect<>(new SuspendEffect(new LoadItemsEffect(this, state, null)), "datePicker", false));
        } else if (action instanceof ScheduleAction.LoadedItemsFromDatabase) {
            // The loaded items replace state.items, and LoadDatePicker is queued to work out the
            // dates from them.
            return Results.withActions(ScheduleState.copy(state, null, ((ScheduleAction.LoadedItemsFromDatabase) action).items, null, null, null, null, null, 125), new ScheduleAction[]{ScheduleAction.LoadDatePicker.INSTANCE});
        } else if (action instanceof ScheduleAction.LoadDatePicker) {
            ScheduleLayoutData scheduleData = this.scheduleData;
            ViewState.HeaderState header = state.header;
            Intrinsics.checkNotNullParameter(scheduleData, "scheduleData");
            Iterable items = (Iterable) state.items;
            // Only the start days of the time slots matter here. The slots are grouped by
            // startDay, and the sorted set of keys becomes the ascending list of distinct days.
            ArrayList timeSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) items) {
                timeSlots.add(item.timeSlot);
            }
            LinkedHashMap slotsByDay = new LinkedHashMap<>();
            for (Object slot : timeSlots) {
                ZonedDateTime day = ((TimeSlot) slot).startDay;
                Object daySlots = slotsByDay.get(day);
                if (daySlots == null) {
                    daySlots = new ArrayList<>();
                    slotsByDay.put(day, daySlots);
                }
                ((List) daySlots).add(slot);
            }
            List days = CollectionsKt.sorted((Iterable) slotsByDay.keySet());
            DateGrouping grouping = scheduleData.dateGrouping;
            List pickerDates;
            // With monthly grouping each day is mapped to the start of its month and duplicates
            // are removed. Because the days are already sorted, the months are too. For example,
            // days Mar 3, Mar 9 and Apr 1 give the months Mar 1 and Apr 1.
            if (grouping == DateGrouping.MONTHLY) {
                ArrayList months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) days, 10));
                for (ZonedDateTime day : (Iterable<ZonedDateTime>) days) {
                    months.add(DateUtils.startOfMonth(day));
                }
                pickerDates = CollectionsKt.distinct(months);
            } else {
                pickerDates = days;
            }
            ViewState.DatePickerState datePicker = header.datePicker;
            ZonedDateTime selectedDate = datePicker != null ? datePicker.selectedDate : null;
            // A missing or no longer available selection is replaced by the nearest date, today, a later date or the last date
            if (!(selectedDate != null && (pickerDates.isEmpty() || pickerDates.contains(selectedDate)))) {
                // Candidates are the individual days, not the month starts, even under monthly
                // grouping.
                List candidates = CollectionsKt.sorted((Iterable) days);
                selection:
                {
                    ZonedDateTime closest;
                    if (selectedDate != null) {
                        if (!candidates.contains(selectedDate)) {
                            // Finds the index of the first day after the selection. If no day is
                            // later, the index is the list size. The day before that index is the
                            // nearest earlier one, and the day at the index is the nearest later
                            // one.
                            Iterator iterator = candidates.iterator();
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = candidates.size();
                                    break;
                                }
                                if (((ZonedDateTime) iterator.next()).isAfter(selectedDate)) {
                                    break;
                                }
                                index++;
                            }
                            closest = (ZonedDateTime) CollectionsKt.getOrNull(candidates, index - 1);
                            ZonedDateTime after = (ZonedDateTime) CollectionsKt.getOrNull(candidates, index);
                            // With days on only one side, that side wins. With days on both sides,
                            // the distance is counted in whole calendar days and a tie goes to the
                            // earlier day. Selecting the 10th between the 8th and the 12th gives
                            // the 8th. Between the 7th and the 12th, 3 > 2, so the 12th wins.
                            if (closest == null) {
                                closest = after;
                            } else if (after != null) {
                                long selectedDay = selectedDate.toLocalDate().toEpochDay();
                                if (selectedDay - closest.toLocalDate().toEpochDay()
                                        > after.toLocalDate().toEpochDay() - selectedDay) {
                                    selectedDate = after;
                                } else {
                                    selectedDate = closest;
                                }
                                closest = selectedDate;
                            }
                        } else {
                            closest = selectedDate;
                        }
                        // A null result here means there are no days at all, so control falls
                        // through to the fallback based on today.
                        if (closest != null) {
                            selectedDate = closest;
                            break selection;
                        }
                    }
                    // Without a usable previous selection, the code first looks for a day matching
                    // today, then the first day after now, and then the last day. When there are
                    // no days at all, the selection stays at now.
                    selectedDate = ZonedDateTime.now();
                    Iterator iterator = ((Iterable) days).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        Intrinsics.checkNotNull(selectedDate);
                    } while (!DateUtils.isSameDay(selectedDate, (ZonedDateTime) found));
                    closest = (ZonedDateTime) found;
                    if (closest == null) {
                        Iterator upcoming = ((Iterable) CollectionsKt.sorted((Iterable) days)).iterator();
                        while (true) {
                            Object next;
                            if (upcoming.hasNext()) {
                                next = upcoming.next();
                                if (!((ZonedDateTime) next).isAfter(selectedDate)) {
                                    continue;
                                }
                            } else {
                                next = null;
                            }
                            closest = (ZonedDateTime) next;
                            break;
                        }
                    }
                    if (closest == null) {
                        ZonedDateTime last = (ZonedDateTime) CollectionsKt.lastOrNull(days);
                        if (last == null) {
                            Intrinsics.checkNotNull(selectedDate);
                        } else {
                            selectedDate = last;
                        }
                    } else {
                        selectedDate = closest;
                    }
                }
                // Under monthly grouping the result is normalized to the start of its month, so it
                // can match an entry in the month list.
                if (grouping == DateGrouping.MONTHLY) {
                    selectedDate = DateUtils.startOfMonth(selectedDate);
                }
            }
            ViewState.DatePickerState updatedDatePicker;
            if (selectedDate != null) {
                // No dates to pick from when all dates are shown or there is a single month
                if (ScheduleStates.showsAllDates(state.selectedSchedule, scheduleData) || (grouping == DateGrouping.MONTHLY && pickerDates.size() == 1)) {
                    pickerDates = null;
                }
                List dates = pickerDates == null ? EmptyList.INSTANCE : pickerDates;
                updatedDatePicker = new ViewState.DatePickerState(dates, selectedDate, grouping);
            } else {
                updatedDatePicker = null;
            }
            // Only the header's date picker is replaced. LoadContent(true) is queued so the
            // content is rebuilt for the chosen date.
            return Results.withActions(ScheduleState.copy(state, null, null, null, null, ScheduleStates.copyHeader(header, null, updatedDatePicker, 1), null, null, 111), new ScheduleAction[]{new ScheduleAction.LoadContent(true)});
        } else {
            if (!(action instanceof ScheduleAction.LoadContent)) {
                // Reached only by an action type that no branch above handles.
                throw new q_2(3);
            }
            ScheduleAction.LoadContent content = (ScheduleAction.LoadContent) action;
            ScheduleLayoutData scheduleData = this.scheduleData;
            ViewState.HeaderState header = state.header;
            // Favorite flags are taken from the store at build time, and later changes are applied
            // by MyScheduleIdsUpdated.
            Set<Long> favoriteIds = this.favoriteIdsStore.values();
            List<WidgetCollectionCellLayoutData> widgets = scheduleData.widgets;
            LinkedHashMap widgetsByPosition = this.cellCache;
            // Widgets are built once and kept for later loads
            if (widgetsByPosition == null) {
                if (widgets != null) {
                    widgetsByPosition = WidgetCollectionIntegrationKt.buildWidgetsByCell(widgets, this.widgetStyleProvider);
                } else {
                    widgetsByPosition = null;
                }
                this.cellCache = widgetsByPosition;
                if (widgetsByPosition == null) {
                    widgetsByPosition = new LinkedHashMap<>();
                }
            }
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            ZoneIdProvider timezoneProvider = this.timezoneProvider;
            Intrinsics.checkNotNullParameter(timezoneProvider, "timezoneProvider");
            StringResolver localizationService = this.localizationService;
            Intrinsics.checkNotNullParameter(localizationService, "localizationService");
            // Before LoadDatePicker has run there is no selected date, so a LoadContent that
            // arrives early leaves the state untouched.
            if (header.datePicker == null) {
                return Results.of(state);
            }
            boolean force = content.getPurge();
            SelectedView selectedView = state.selectedView;
            SelectedSchedule selectedSchedule = state.selectedSchedule;
            ListState currentList = state.list;
            TimelineState currentTimeline = state.timeline;
            // Without a forced reload, content already loaded for the selected view is kept
            if (!force) {
                int ordinal = selectedView.ordinal();
                // Ordinal 0 checks the list and ordinal 1 checks the timeline. Content from the
                // other view does not count.
                if (ordinal != 0 ? ordinal == 1 && currentTimeline != null : currentList != null) {
                    return Results.of(state);
                }
            }
            ViewState.DatePickerState datePicker = header.datePicker;
            ZonedDateTime selectedDate = datePicker.selectedDate;
            boolean showsAllDates = ScheduleStates.showsAllDates(selectedSchedule, scheduleData);
            DateGrouping grouping = scheduleData.dateGrouping;
            lm.l_2 dateFilter;
            // When the configuration shows all dates, every item is kept. Otherwise items are kept
            // only if they start on the selected day (DAILY) or in the selected month (MONTHLY).
            // Any other grouping applies no filter.
            if (!showsAllDates) {
                if (grouping == DateGrouping.DAILY) {
                    dateFilter = new StartsOnDatePredicate(selectedDate);
                } else if (grouping == DateGrouping.MONTHLY) {
                    dateFilter = new StartsInMonthPredicate(selectedDate);
                } else {
                    dateFilter = null;
                }
            } else {
                dateFilter = null;
            }
            List items = state.items;
            if (dateFilter != null) {
                ArrayList filtered = new ArrayList<>();
                for (Object item : (Iterable) items) {
                    if ((Boolean) dateFilter.O(item)) {
                        filtered.add(item);
                    }
                }
                items = filtered;
            }
            // Items are ordered once here, by start time with a second comparator as a tiebreak.
            // This order fixes both the order of the list sections and the input order of the
            // timeline.
            List sortedItems = CollectionsKt.sortedWith((Iterable) items, new ScheduleItemTimeComparator<>(new ScheduleItemStartComparator<>(), new cm.a_2()));
            int ordinal = selectedView.ordinal();
            TimelineState timeline;
            ListState list;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new q_2(3);
                }
                TimelineData timelineData = scheduleData.timeline;
                // The timeline is left null when the layout has no timeline configuration. Items
                // with no start date are dropped from it.
                if (timelineData != null) {
                    long defaultDuration = timelineData.defaultDurationMinutes;
                    ArrayList timelineItems = new ArrayList<>();
                    for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) sortedItems) {
                        ZonedDateTime startDate = item.timeSlot.startDate;
                        TimelineAdapter.Item timelineItem;
                        if (startDate != null) {
                            Intrinsics.checkNotNull(startDate);
                            ZonedDateTime endDate = item.timeSlot.endDate;
                            // With hideEndTime the real end is ignored both for display, because
                            // endDate is passed as null, and for length, because the default
                            // duration is used instead.
                            if (scheduleData.hideEndTime) {
                                endDate = null;
                            }
                            ZonedDateTime end;
                            if (endDate == null) {
                                end = startDate.plusMinutes(defaultDuration);
                            } else {
                                end = endDate;
                            }
                            // Items take at least 30 minutes on the timeline
                            ZonedDateTime computedEndDate = startDate.plusMinutes(30L);
                            // For example, a 20:00 start with a 15 minute default duration gives
                            // an end of 20:15. That is not after 20:30, so the item is drawn to
                            // 20:30. A real end of 21:00 is kept as it is.
                            if (!end.isAfter(computedEndDate)) {
                                end = null;
                            }
                            if (end != null) {
                                computedEndDate = end;
                            }
                            ScheduleItem scheduleItem = item.scheduleItem;
                            long itemId = scheduleItem.getItemId();
                            String name = Localization.localize(localizationService, scheduleItem.name);
                            Stage stage = item.stage;
                            Long stageId = stage != null ? Long.valueOf(stage.id) : null;
                            String stageName = Localization.localizeOptional(localizationService, stage != null ? stage.name : null);
                            Integer stageOrder = stage != null ? stage.order : null;
                            boolean isFavorite = favoriteIds.contains(scheduleItem.getItemId());
                            Intrinsics.checkNotNull(computedEndDate);
                            timelineItem = new TimelineAdapter.Item(itemId, name, stageId, stageName, stageOrder, isFavorite, startDate, endDate, computedEndDate);
                        } else {
                            timelineItem = null;
                        }
                        if (timelineItem != null) {
                            timelineItems.add(timelineItem);
                        }
                    }
                    // The timeline items are re-sorted with the section comparator plus a
                    // tiebreak. An empty result becomes the configured empty state, not empty
                    // content.
                    List sortedTimelineItems = CollectionsKt.sortedWith(timelineItems, new TimelineSectionTiebreakComparator<>(new TimelineSectionComparator<>()));
                    timeline = sortedTimelineItems.isEmpty() ? (TimelineState.Empty) ScheduleStates.emptyState(selectedSchedule, SelectedView.Timeline, scheduleData) : new TimelineState.Content(sortedTimelineItems);
                } else {
                    timeline = null;
                }
                // A forced load drops the list built for the previous date, so switching back to
                // List rebuilds it. A non-forced load keeps the existing list.
                list = force ? null : currentList;
            } else {
                if (sortedItems.isEmpty()) {
                    // Empty input goes straight to the configured empty state, with no headers,
                    // widgets or Next row.
                    list = (ListState.Empty) ScheduleStates.emptyState(selectedSchedule, SelectedView.List, scheduleData);
                } else {
                    if (ScheduleStates.showsAllDates(selectedSchedule, scheduleData)) {
                        // Showing all dates always uses the MONTHLY branches below, whatever
                        // grouping is configured, for both the section key and the header style.
                        grouping = DateGrouping.MONTHLY;
                    }
                    // The first grouping constant sections items by start hour with short time
                    // headers. The second sections them by start day with full date headers.
                    int groupingOrdinal = grouping.ordinal();
                    lm.l_2 sectionKey;
                    if (groupingOrdinal != 0) {
                        if (groupingOrdinal != 1) {
                            throw new q_2(3);
                        }
                        sectionKey = ItemStartDaySelector.INSTANCE;
                    } else {
                        sectionKey = ItemStartHourSelector.INSTANCE;
                    }
                    // A LinkedHashMap keeps the sections in the sorted item order. Because of
                    // that, the sections come out chronological without any further sorting.
                    LinkedHashMap sections = new LinkedHashMap<>();
                    for (Object item : (Iterable) sortedItems) {
                        Object key = sectionKey.O(item);
                        Object section = sections.get(key);
                        if (section == null) {
                            section = new ArrayList<>();
                            sections.put(key, section);
                        }
                        ((List) section).add(item);
                    }
                    ArrayList listItems = new ArrayList<>();
                    // Works on a copy, so that removing placed widgets never empties cellCache for
                    // later loads.
                    LinkedHashMap remainingWidgets = new LinkedHashMap<>(widgetsByPosition);
                    int widgetCount = 0;
                    int headerCount = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                        ZonedDateTime sectionDate = (ZonedDateTime) entry.getKey();
                        List sectionItems = (List) entry.getValue();
                        // Widget positions count only schedule items, not widgets or headers
                        int position = listItems.size() - widgetCount - headerCount;
                        List positionWidgets = (List) remainingWidgets.get(position);
                        if (positionWidgets != null) {
                            listItems.add(new ScheduleListItem.Widgets(position, positionWidgets));
                            widgetCount++;
                            remainingWidgets.remove(Integer.valueOf(position));
                        }
                        // A section with a null key gets no header row, and the header count only
                        // goes up when a header is added.
                        if (sectionDate != null) {
                            int headerOrdinal = grouping.ordinal();
                            if (headerOrdinal != 0) {
                                if (headerOrdinal == 1) {
                                    ZoneId zoneId = timezoneProvider.zoneId();
                                    String title = DateUtils.format(sectionDate, FormatStyle.FULL, null, zoneId);
                                    listItems.add(new ScheduleListItem.Header.Day(title));
                                }
                            } else {
                                ZoneId zoneId = timezoneProvider.zoneId();
                                String title = DateUtils.format(sectionDate, null, FormatStyle.SHORT, zoneId);
                                listItems.add(new ScheduleListItem.Header.Time(title));
                            }
                            headerCount++;
                        }
                        // Each item becomes a row with a localized name and stage name, a favorite
                        // flag from the store, and the first photo if there is one.
                        ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) sectionItems, 10));
                        for (TimedScheduleItem item : (Iterable<TimedScheduleItem>) sectionItems) {
                            boolean hideEndTime = scheduleData.hideEndTime;
                            Stage stage = item.stage;
                            Integer stageOrder;
                            Long stageId;
                            String stageName;
                            if (stage != null) {
                                stageId = stage.id;
                                stageName = Localization.localize(localizationService, stage.name);
                                stageOrder = stage.order;
                            } else {
                                stageId = null;
                                stageName = null;
                                stageOrder = null;
                            }
                            ScheduleItem scheduleItem = item.scheduleItem;
                            String name = Localization.localize(localizationService, scheduleItem.name);
                            boolean isFavorite = favoriteIds.contains(scheduleItem.getItemId());
                            long itemId = scheduleItem.getItemId();
                            TimeSlot timeSlot = item.timeSlot;
                            String photo = CollectionsKt.firstOrNull(scheduleItem.photos);
                            cells.add(new ScheduleListItem.Item(itemId, name, timeSlot, stageId, stageName, stageOrder, photo, isFavorite, hideEndTime));
                        }
                        // Rows are re-sorted inside each section by start time and then a
                        // tiebreak. Before each row is added, any widget keyed to that row's
                        // position is inserted first.
                        for (Iterator cellIterator = ((Iterable) CollectionsKt.sortedWith(cells, new StartTimeThenTiebreakComparator<>(new StartTimeComparator<>())))
                                .iterator(); cellIterator.hasNext();) {
                            ScheduleListItem.Item cell = (ScheduleListItem.Item) cellIterator.next();
                            int cellPosition = listItems.size() - widgetCount - headerCount;
                            List cellWidgets = (List) remainingWidgets.get(cellPosition);
                            if (cellWidgets != null) {
                                listItems.add(new ScheduleListItem.Widgets(cellPosition, cellWidgets));
                                widgetCount++;
                                remainingWidgets.remove(Integer.valueOf(cellPosition));
                            }
                            listItems.add(cell);
                        }
                    }
                    // Widgets beyond the last item go to the end
                    for (Map.Entry entry : (Set<Map.Entry>) remainingWidgets.entrySet()) {
                        // Leftover widgets are those whose position is beyond the last item. They
                        // are appended in map order and keep their original position value.
                        Object key = entry.getKey();
                        Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                        int position = ((Number) key).intValue();
                        Object value = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                        List positionWidgets = (List) value;
                        listItems.add(new ScheduleListItem.Widgets(position, positionWidgets));
                    }
                    List<ZonedDateTime> dates = datePicker.dates;
                    // The Next row is added only when the selected date has a following entry in
                    // the picker dates. An empty date list gives -1, and so no row. For example,
                    // with dates Mar 1 and Apr 1 and Mar 1 selected, the index is 0 < 1, so Next
                    // points to Apr 1.
                    Integer selectedIndex = dates.indexOf(datePicker.selectedDate);
                    int index = selectedIndex.intValue();
                    if (!(index >= 0 && index < dates.size() - 1)) {
                        selectedIndex = null;
                    }
                    if (selectedIndex != null) {
                        ZonedDateTime nextDate = dates.get(selectedIndex.intValue() + 1);
                        int nextOrdinal = grouping.ordinal();
                        String labelKey;
                        if (nextOrdinal != 0) {
                            if (nextOrdinal != 1) {
                                throw new q_2(3);
                            }
                            // The label key follows the grouping that may have been overridden
                            // above, so showing all dates would pick the month label. In that case
                            // the date list is empty, though, and no Next row is built.
                            labelKey = "event.schedule.next.month";
                        } else {
                            labelKey = "event.schedule.next.day";
                        }
                        String label = Localization.localize(localizationService, labelKey);
                        listItems.add(new ScheduleListItem.Next(label, nextDate));
                    }
                    list = new ListState.Content(listItems);
                }
                // A forced list load clears the timeline in the same way that a forced timeline
                // load clears the list. That way a stale view is rebuilt the next time it is
                // selected.
                timeline = force ? null : currentTimeline;
            }
            // Only the list and timeline are replaced, and the selection, header and items carry
            // over from the incoming state.
            return Results.of(ScheduleState.copy(state, null, null, null, null, null, list, timeline, 31));
        }
    }
}
