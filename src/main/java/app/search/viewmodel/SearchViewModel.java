/*
 * Collects search entries once, at construction, from each given provider, and keeps a query
 * string state flow that starts empty. For each SearchProviderInfo, a SearchProvider is resolved
 * from the app's scope by the provider's key and then asked to search with that provider's encoded
 * parameters.
 */
package app.search.viewmodel;

import androidx.lifecycle.ViewModel;

import app.search.parameterized.SearchProvider;
import app.support.AppUtils2;
import app.support.FlowUtils;
import app.support.Logger2;

import com.allevan.lorroren.search.logic.SearchEntry;
import com.allevan.lorroren.search.logic.SearchProviderInfo;
import com.allevan.lorroren.search.logic.SearchProviderKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends ViewModel {

    private static final SearchViewModelCompanion Companion = new SearchViewModelCompanion();

    public final ArrayList entries;

    public final MutableStateFlow<String> searchQuery;

    public static final class SearchViewModelCompanion {
    }

    public SearchViewModel(List<SearchProviderInfo> providers) {
        super();
        Intrinsics.checkNotNullParameter(providers, "providers");
        Iterable iterable = providers;
        ArrayList list = new ArrayList();
        Iterator it = iterable.iterator();
        // Providers are queried one after another on the constructing thread, so construction
        // lasts as long as all their searches together.
        while (it.hasNext()) {
            SearchProviderInfo searchProviderInfo = (SearchProviderInfo) it.next();
            List providerEntries;
            try {
                dl.c_2 scope = AppUtils2.getApp();
                Object[] parameters = new Object[0];
                SearchProviderKey key = searchProviderInfo.key;
                providerEntries = ((SearchProvider) t7.a_2.B(scope.c(Reflection.getOrCreateKotlinClass(SearchProvider.class), key, new bl.a_2(Arrays.copyOf(parameters, 0))))).search(searchProviderInfo.encodedParams);
            } catch (Throwable th2) {
                // A failure in lookup or in search is logged and replaced by the empty list, so the
                // remaining providers are still queried.
                Logger2.logError(AppUtils2.getApp().e(), "Error while resolving provider and entries", th2, new Object[0], 2);
                providerEntries = EmptyList.INSTANCE;
            }
            // Entries from one provider keep their order and follow those of earlier providers,
            // and a provider that returns nothing adds nothing.
            CollectionsKt.addAll(list, (Iterable) providerEntries);
        }
        this.entries = list;
        this.searchQuery = FlowUtils.mutableStateFlow("");
    }

    /**
     * Returns the list built in the constructor itself, not a copy.
     */
    public final List<SearchEntry> getSearchEntries() {
        return entries;
    }
}
