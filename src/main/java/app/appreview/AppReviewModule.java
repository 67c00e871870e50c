/*
 * Registers the app-review feature with the dependency container: a command handler under the
 * request-review command key and a condition resolver under the can-request-review condition key.
 * Both are bound as providers, each backed by a function object that resolves its own dependencies
 * from the ComponentResolver when it runs.
 */
package app.appreview;

import app.conditions.ConditionResolver;
import app.di.DependencyAssembly;

import appreview.commands.RequestAppReviewCommand;

import binding.BindingRegistrar;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition;
import com.allevan.lorroren.commands.CommandInfo;

import commands.CommandHandler;

import definition.BindingKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

public final class AppReviewModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // Only validates the argument; nothing is resolved here.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");

        // Request App Review Command
        CommandInfo.Key commandKey = RequestAppReviewCommand.REQUEST_KEY;
        // ReviewCommandFactory.INSTANCE builds the RequestAppReviewCommand when this provider
        // runs.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CommandHandler.class), BindingKind.PROVIDER, commandKey, ReviewCommandFactory.INSTANCE);

        // Request App Review Condition
        ConditionInfo.Key conditionKey = CanRequestAppReviewCondition.KEY;
        // The condition goes through two layers: ReviewProviderAdapter casts the result of
        // ReviewConditionProvider, which in turn calls CanRequestAppReviewConditionFactory.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, conditionKey, new ReviewProviderAdapter(new ReviewConditionProvider()));
    }
}
