/*
 * Starts processing one fixed content once a File arrives. It picks from the manager's recipes
 * those that the content declares and hands them to repository.processRecipes, returning that
 * Flow. invoke goes through create, which builds a new instance with the same manager and content,
 * then runs invokeSuspend on it immediately. The File itself is never read.
 */
package app.content.coroutines;

import app.support.AppUtils;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ConcreteContentManager;
import com.allevan.core.content.recipe.ContentRecipeInfo;

import app.content2.ContentRecipe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$process$3",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecipeFilterStep extends SuspendLambda implements Function2<File, Continuation<? super Unit>, Object> {

    public final ConcreteContentManager manager;
    public final Content content;

    public RecipeFilterStep(final ConcreteContentManager manager, final Content content, final Continuation<? super RecipeFilterStep> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public Object invoke(final File file, final Continuation<? super Unit> continuation) {
        return ((RecipeFilterStep) (Object) this.create(file, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(final Object element, final Continuation<?> continuation) {
        // The element argument is dropped; only the manager and content captured at construction
        // carry on.
        return (Continuation<Unit>) (Continuation) new RecipeFilterStep(this.manager, this.content, (Continuation<? super RecipeFilterStep>) continuation);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        final ContentProcessor repository = this.manager.repository;

        final Iterable<ContentRecipe> recipes = this.manager.recipes;
        final Content content = this.content;
        final Set<ContentRecipeInfo> recipeInfos = content.getRecipeInfos();
        final Collection<ContentRecipe> collection = new ArrayList<ContentRecipe>();
        // Recipes keep the manager's iteration order; with no recipes, or none matching, the
        // result is an empty set.
        for (final ContentRecipe next : recipes) {
            // Keep only the recipes this content declares
            if (recipeInfos.contains(next.getKey().getInfo())) {
                collection.add(next);
            }
        }
        // For example, recipes A (info x) and B (info y), with declared infos {x}, give {A}; toSet
        // also drops any recipe equal to one already kept.
        return repository.processRecipes(content, CollectionsKt.toSet((Iterable) collection));
    }
}
