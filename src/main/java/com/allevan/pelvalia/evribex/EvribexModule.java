/*
 * Wires the evribex feature into dependency registration. register binds EvribexFeature.featureKey
 * to a shared factory. When that binding is invoked, the factory pulls a LocalStorageResolver and
 * a StringResolver from the resolver it receives and constructs EvribexFeature from them.
 */
package com.allevan.pelvalia.evribex;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.reflect.KClass;

import app.localization.StringResolver;

import app.localstorage.LocalStorageResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the evribex feature with the dependency graph under EvribexFeature.featureKey.
 */
public final class EvribexModule implements DependencyAssembly
{
    @Override
    public final void resolve( ComponentResolver componentResolver )
    {
        // Nothing is resolved eagerly; this method only rejects a null resolver.
        Intrinsics.checkNotNullParameter( componentResolver, "resolver" );
    }


    @Override
    public final void register( BindingRegistrar bindingRegistrar )
    {
        Intrinsics.checkNotNullParameter( bindingRegistrar, "registrar" );
        EvribexFeature.Companion companion = EvribexFeature.Companion;
        companion.getClass();
        // Reading EvribexFeature.featureKey initializes that class if needed, so its static block
        // has created the key before it is registered.
        DiHelper.registerFeature( bindingRegistrar, EvribexFeature.featureKey, EvribexFeatureFactory.INSTANCE );
    }


    /**
     * Builds a EvribexFeature from the resolver it receives. The parameters holder must be
     * non-null but is otherwise unused.
     */
    public static final class EvribexFeatureFactory extends Lambda implements Function2
    {
        /**
         * The factory has no fields, so this single instance serves every registration.
         */
        public static final EvribexFeatureFactory INSTANCE = new EvribexFeatureFactory();


        public EvribexFeatureFactory()
        {
            // Arity 2 matches the two arguments that invoke takes.
            super( 2 );
        }


        @Override
        public final Object invoke( Object object, Object object2 )
        {
            ComponentResolver componentResolver = (ComponentResolver)object;
            ParametersHolder parametersHolder = (ParametersHolder)object2;
            Intrinsics.checkNotNullParameter( componentResolver, "$this$bindFeature" );
            Intrinsics.checkNotNullParameter( parametersHolder, "it" );
            EvribexFeature.Companion companion = EvribexFeature.Companion;

            Object[] objArray = new Object[ 0 ];
            Unit unit = Unit.INSTANCE;
            KClass kClass = Reflection.getOrCreateKotlinClass( LocalStorageResolver.class );
            Object[] objArray2 = Arrays.copyOf( objArray, 0 );
            // The LocalStorageResolver is resolved first, with an empty parameter list.
            LocalStorageResolver localStorageResolver = (LocalStorageResolver)DiHelper.get( componentResolver.resolveByClass( kClass, unit, new ParametersHolder( objArray2 ) ) );

            Object[] objArray3 = new Object[ 0 ];
            KClass kClass2 = Reflection.getOrCreateKotlinClass( StringResolver.class );
            Object[] objArray4 = Arrays.copyOf( objArray3, 0 );
            StringResolver stringResolver = (StringResolver)DiHelper.get( componentResolver.resolveByClass( kClass2, unit, new ParametersHolder( objArray4 ) ) );
            // The constructor takes the StringResolver first, the reverse of the order the two
            // were resolved in.
            return new EvribexFeature( stringResolver, localStorageResolver );
        }
    }
}
