/*
 * Builds the list of recipes from every binding whose type is ContentRecipe or a subtype of it,
 * keeping only bindings named "recipe", then hands each recipe to the content catalog. Resolution
 * happens first, then buildConfigProvider.prepare() is called, and only after that are the recipes
 * passed to addRecipe one by one. The Context argument is not stored.
 */
package app.content3;

import android.content.Context;
import app.content.coroutines.ContentCatalog;
import app.content2.ContentRecipe;
import app.support.AppUtils2;
import binding.ParametersHolder;
import cl.Binding;
import resolution.ComponentResolver;
import java.util.ArrayList;
import java.util.List;
import nl.AppReviewSettings;
import injection.DiHelper;
import kotlin.reflect.KClass;
import um.TypeRelations;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class ContentSync implements ContentVersion {
    public final ContentCatalog contentManager;
    public final AppReviewSettings buildConfigProvider;

    public ContentSync(Context context, ContentCatalog contentManager, AppReviewSettings buildConfigProvider) {
        this.contentManager = contentManager;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public final void syncRecipes() {
        List<ContentRecipe> appRecipesList = new ArrayList<>();
        ComponentResolver resolver = AppUtils2.getApp();
        KClass<ContentRecipe> type = Reflection.getOrCreateKotlinClass(ContentRecipe.class);
        // bindings of the recipe type or of a subtype of it
        Iterable appRecipes = resolver.getAll(key ->
                TypeRelations.isSubtype(((Binding) key).type, type) || Intrinsics.areEqual(((Binding) key).type, type)
        );
        for (Binding key : (Iterable<Binding>) appRecipes) {
            ContentRecipe recipe;
            // The constant-first equals also treats a binding with a null name as a non-match, so
            // that binding is skipped rather than throwing.
            if (!"recipe".equals(key.name)) {
                recipe = null;
            } else {
                ParametersHolder parameters = new ParametersHolder(new Object[0]);
                // Resolves with an empty parameter holder; a null result after the cast leaves
                // recipe null and it is not added below.
                recipe = (ContentRecipe) DiHelper.cast(resolver.resolve(key.type, key.name, parameters));
            }
            if (recipe != null) {
                appRecipesList.add(recipe);
            }
        }
        // Called once, after all recipes are resolved and before any reaches the catalog.
        buildConfigProvider.prepare();
        List[] elements = new List[] {
                appRecipesList,
        };
        // The single list is wrapped in an array and flattened, so the loop visits the recipes in
        // the order getAll returned their bindings. For example, bindings A and B give
        // addRecipe(A) and then addRecipe(B).
        for (ContentRecipe recipe : (ArrayList<ContentRecipe>) CollectionsKt.flatten((Iterable) ArraysKt.asList(elements))) {
            this.contentManager.addRecipe(recipe);
        }
    }
}
