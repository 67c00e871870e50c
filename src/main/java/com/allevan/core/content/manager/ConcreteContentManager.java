/*
 * Facade over a ContentStore that answers content lookups and builds flows to open and close
 * contents. Most getters pass straight through to the store, while lookups by project go through
 * the RecipeResolver together with the keys of recipes added via addRecipe. The recipe set is
 * shared by every lookup, so adding a recipe changes later results of findAllByName and findByKey.
 * openContent and closeContent return flow objects assembled from step objects bound to this
 * manager and the given content.
 */
package com.allevan.core.content.manager;

import core.recipe.CoreConfigurationHolder;

import app.content.coroutines.ApplyContentFinishLambda;
import app.content.coroutines.ApplyContentLambda;
import app.content.coroutines.ApplyErrorMapper;
import app.content.coroutines.ApplyFailureHandler;
import app.content.coroutines.ApplyWork;
import app.content.coroutines.ContentCatalog;
import app.content.coroutines.ContentProcessor;
import app.content.coroutines.ContentStore;
import app.content.coroutines.NamedValues;
import app.content.coroutines.ProcessContentLambda;
import app.content.coroutines.ProcessFailureHandler;
import app.content.coroutines.ProcessLogStep;
import app.content.coroutines.ProcessStep;
import app.content.coroutines.ProjectCleaner;
import app.content.coroutines.RecipeFilterStep;
import app.content.coroutines.RecipeResolver;

import flowops.Await;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import flow.b1_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import flow.r0_2;

import app.content2.ContentRecipe;

import app.support.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ConcreteContentManager implements ContentCatalog, NamedValues {
    public final ContentProcessor repository;
    public final RecipeResolver resolver;
    public final ContentStore contentSource;
    public final CoreConfigurationHolder scheduler;
    public final ProjectCleaner contentCache;
    /**
     * Registered recipes in insertion order; the LinkedHashSet drops a recipe equal to one already
     * present.
     */
    public final LinkedHashSet recipes;

    @Override
    public final String getIdentifier() {
        return this.contentSource.getKey();
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow<Content> getSnapshot() {
        return this.contentSource.getState();
    }

    @Override
    public final Content getLatest() {
        return this.contentSource.getSelected();
    }

    @Override
    public final MutableSharedFlow<String> getValues() {
        return this.contentSource.getPending();
    }

    @Override
    public final Set<Content> findAllByName(String project) {
        Intrinsics.checkNotNullParameter(project, "project");
        Set<Content> all = this.contentSource.getAll();
        Iterable registered = this.recipes;
        // Gathers each recipe's key; collectionSizeOrDefault only presizes the list, falling back
        // to 10 when the size is unknown.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(registered, 10));
        for (ContentRecipe contentRecipe : (Iterable<ContentRecipe>) registered) {
            arrayList.add(contentRecipe.getKey());
        }
        // toSet collapses recipes that share a key, e.g. keys a, a, b give the set {a, b}.
        return this.resolver.filterByKeys(all, CollectionsKt.toSet(arrayList), project);
    }

    @Override
    public final void finalize() {
        // As a finalize override, this clearing can also be run by the garbage collector when the
        // manager is reclaimed.
        this.contentSource.clear();
    }

    @Override
    public final jp.r_2 openContent(Content content, boolean cleanAndreImport) {
        Intrinsics.checkNotNullParameter(content, "content");
        // ProcessContentLambda receives cleanAndreImport and is chained into ProcessStep and then
        // RecipeFilterStep, that chain is combined with ProcessLogStep, and any failure goes to
        // ProcessFailureHandler bound to this content.
        return new jp.r_2(new r0_2(new ProcessLogStep(this, content, null), Await.chain(Await.chain(new b1_2<>(new ProcessContentLambda(this, content, null, cleanAndreImport)), (kotlin.jvm.functions.Function2) new ProcessStep(this, null)), (kotlin.jvm.functions.Function2) new RecipeFilterStep(this, content, null))), new ProcessFailureHandler(this, content, null));
    }

    @Override
    public final Content getDefault() {
        String key = this.contentSource.getKey();
        // Returns null when the store has no key; otherwise the key is resolved as a project
        // through findByKey.
        return key != null ? findByKey(key) : null;
    }

    @Override
    public final jp.r_2 closeContent(Content content, boolean preserveGroups) {
        Intrinsics.checkNotNullParameter(content, "content");
        // ApplyContentLambda is chained into ApplyWork and combined with ApplyContentFinishLambda,
        // which gets preserveGroups; ApplyErrorMapper wraps that, and ApplyFailureHandler wraps
        // everything.
        return new jp.r_2(new jp.r_2(new r0_2(new ApplyContentFinishLambda(this, content, null, preserveGroups), Await.chain(new b1_2<>(new ApplyContentLambda(this, content, null)), (kotlin.jvm.functions.Function2) new ApplyWork(this, content, null))), new ApplyErrorMapper(content, null)), new ApplyFailureHandler(this, content, null));
    }

    @Override
    public final Content findByKey(String project) {
        Intrinsics.checkNotNullParameter(project, "project");
        // The resolver receives all stored contents, the registered recipe keys, the project, and
        // the primary and latest contents from the store.
        return this.resolver.selectContent(this.contentSource.getAll(), AppUtils.toKeySet(this.recipes), project, getPrimary(), getLatest());
    }

    @Override
    public final Content getPrimary() {
        return this.contentSource.getCurrent();
    }

    @Override
    public final Set<String> getKeys() {
        // Names come from the store identifier together with all stored contents.
        return this.resolver.findNames(getIdentifier(), this.contentSource.getAll());
    }

    @Override
    public final void addRecipe(ContentRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        this.recipes.add(recipe);
    }

    public ConcreteContentManager(ContentProcessor contentProcessor, RecipeResolver recipeResolver, ContentStore contentStore, CoreConfigurationHolder scheduler, ProjectCleaner projectCleaner) {
        this.repository = contentProcessor;
        this.resolver = recipeResolver;
        this.contentSource = contentStore;
        this.scheduler = scheduler;
        this.contentCache = projectCleaner;
        // Starts empty; recipes are added only through addRecipe.
        this.recipes = new LinkedHashSet<>();
    }
}
