/*
 * Composes a widget collection header. When invoked with a Composer, it emits one column layout
 * node whose modifier adds the widget_min_margin padding and the default background, then renders
 * WidgetCollectionHeaderView.HeaderContent for the stored view and header info inside it. The body
 * follows the Compose runtime's column steps: replaceable groups opened and closed in nested
 * order, and a reusable node created on insert or reused on recomposition. The measure policy,
 * composition locals and key hash are written onto that node before its child runs.
 */
package com.allevan.lorroren.widgets.ui.header;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnArrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowColumnMeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ModifierMaterializer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.datastore.preferences.protobuf.Arrangements;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.leap.punkrockbowling.R;

import graphics.Colors;

import helpers.SharedHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content lambda that lays out a widget collection header inside a padded column.
 */
public final class WidgetHeaderContent extends Lambda implements Function2 {
    public final WidgetCollectionHeaderView view;
    public final WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo;

    /**
     * super(2) declares the two-argument arity of Function2: the Composer and an int of flags.
     */
    public WidgetHeaderContent(WidgetCollectionHeaderView headerView, WidgetCollectionConfiguration.Instance.HeaderInfo info) {
        super(2);
        view = headerView;
        headerInfo = info;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the composer allows skipping and the flag test on the second argument holds,
        // nothing is emitted and the previous output stays in place.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The margin size is read from the widget_min_margin dimension through the composer,
            // so it follows the current resources.
            Modifier modifier = BackgroundKt.background(PaddingKt.padding(SharedHelpers.dimensionResource(R.dimen.widget_min_margin,
                    composer)), Colors.Default);
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.Top;
            BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.Start;
            RowColumnMeasurePolicy defaultPolicy = ColumnKt.DefaultColumnMeasurePolicy;
            composer.startReplaceableGroup(1089876336);
            MeasurePolicy measurePolicy;
            // With Top arrangement and Start alignment this test holds, so the shared default
            // column policy is used and nothing is remembered.
            if (Intrinsics.areEqual(verticalArrangement, verticalArrangement) && Intrinsics.areEqual(horizontalAlignment, horizontalAlignment)) {
                measurePolicy = ColumnKt.DefaultColumnMeasurePolicy;
            } else {
                composer.startReplaceableGroup(511388516);
                boolean changed = composer.changed(verticalArrangement) | composer.changed(horizontalAlignment);
                Object remembered = composer.rememberedValue();
                // A policy is built only when arrangement or alignment changed or nothing was
                // remembered yet, and it is stored so later recompositions reuse the same
                // instance.
                if (changed || remembered == Composer.Companion.Empty) {
                    float spacing = 0;
                    int flag = CrossAxisAlignment.flag;
                    CrossAxisAlignment.HorizontalCrossAxisAlignment crossAxisAlignment = new CrossAxisAlignment.HorizontalCrossAxisAlignment();
                    remembered = Arrangements.columnMeasurePolicy(new ColumnArrangement(), spacing, crossAxisAlignment);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                measurePolicy = (MeasurePolicy) remembered;
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            LayoutNode.Constructor constructor = ComposeUiNode.Callbacks.Constructor;
            Intrinsics.checkNotNullParameter(modifier, "modifier");
            ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1586257396, new ModifierMaterializer(modifier), true);
            // Emitting a layout node needs an applier; this throws IllegalStateException before
            // any node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                throw new IllegalStateException("Invalid applier".toString());
            }
            composer.startReusableNode();
            // On first composition a LayoutNode is made through the constructor; on recomposition
            // the existing node is reused, so the setters below run in both cases.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, measurePolicy, ComposeUiNode.Callbacks.SetMeasurePolicy);
            SharedHelpers.set(composer, localMap, ComposeUiNode.Callbacks.SetResolvedCompositionLocals);
            ComposeUiNode.Callbacks.CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNode.Callbacks.SetCompositeKeyHash;
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered one, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // Runs the modifier materializer against the node through a SkippableUpdater before
            // the child is composed.
            content.invoke(new SkippableUpdater<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo = this.headerInfo;
            // The header content is the single child of the column, built from the view and header
            // info captured at construction.
            WidgetCollectionHeaderView.HeaderContent(view, headerInfo, composer, 64);
            composer.endReplaceableGroup();
            // These ends mirror the starts above in reverse: first the node, then the outer
            // groups, which keeps the composer's group nesting balanced.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
