/*
 * Registers the condition bindings with a BindingRegistrar, all as BindingKind.PROVIDER. It binds
 * a parser built from the BuildConfigProvider and a MetadataConditionFactory, then a
 * ConditionSetEvaluator assembled from those two. It also binds four Condition implementations,
 * each under its own key. The evaluator's provider looks up PredicateParser and ConditionResolver
 * through the resolver, so both bindings must be resolvable from the same registry. All of the
 * work happens in register.
 */
package com.allevan.core.conditions

import android.content.Context
import android.telephony.TelephonyManager
import app.conditions.ConditionResolver as Condition
import app.conditions.ConditionProviderBinding
import app.conditions.ConditionResolverImpl
import app.conditions.ConditionSetEvaluator
import app.conditions.MetadataConditionFactory
import definition.BindingKind
import binding.BindingRegistrar
import resolution.ComponentResolver
import app.di.DependencyAssembly
import app.conditions.ConditionResolverFactory as ConditionResolver
import conditions.ConditionParserFactory as PredicateParser
import nl.AppReviewSettings as BuildConfigProvider
import conditions.ConditionParser

class ConditionsModule : DependencyAssembly {
    override fun register(registrar: BindingRegistrar) {
        // PredicateParser is an alias of ConditionParserFactory; this provider returns a
        // ConditionParser built with the resolved BuildConfigProvider.
        registrar.bind<PredicateParser>(
            kind = BindingKind.PROVIDER,
        ) { resolver, _ ->
            ConditionParser(resolver.get<BuildConfigProvider>())
        }

        // ConditionResolver here is the alias of ConditionResolverFactory, not the Condition alias
        // used below.
        registrar.bind<ConditionResolver>(
            kind = BindingKind.PROVIDER,
        ) { _, _ ->
            MetadataConditionFactory()
        }

        registrar.bind<ConditionSetEvaluator>(
            kind = BindingKind.PROVIDER,
        ) { resolver, _ ->
            ConditionResolverImpl(
                parserFactory = resolver.get<PredicateParser>(),
                conditionFactory = resolver.get<ConditionResolver>(),
            )
        }

        // Condition bindings share one type and are told apart only by key, with each provider
        // wrapped in ConditionProviderBinding.
        registrar.bind<Condition>(
            kind = BindingKind.PROVIDER,
            key = PlatformCondition.platformKey,
            provider = ConditionProviderBinding { _, _ ->
                PlatformCondition()
            },
        )

        registrar.bind<Condition>(
            kind = BindingKind.PROVIDER,
            key = CarrierCondition.carrierKey,
            provider = ConditionProviderBinding { resolver, _ ->
                val context = resolver.get<Context>()
                // The cast requires the resolved Context to return a TelephonyManager for
                // TELEPHONY_SERVICE.
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A null operator name falls back to an empty string, so CarrierCondition always
                // receives a non-null String.
                CarrierCondition(telephonyManager.simOperatorName ?: "")
            },
        )

        registrar.bind<Condition>(
            kind = BindingKind.PROVIDER,
            key = TimeCondition.CONDITION_KEY,
            provider = ConditionProviderBinding { _, _ ->
                TimeCondition()
            },
        )

        registrar.bind<Condition>(
            kind = BindingKind.PROVIDER,
            key = MetadataQueryCondition.queryKey,
            provider = ConditionProviderBinding { _, _ ->
                MetadataQueryCondition()
            },
        )
    }
    /**
     * Left empty because every binding is set up in register.
     */
    override fun resolve(resolver: ComponentResolver) {}
}
