/*
 * Base fragment that carries a typed data object and can recover it after the fragment is
 * recreated through its empty constructor. A fragment built with data stores it in a shared
 * repository under the data's hash code and writes that code into its arguments. getData reads a
 * lazy property that returns the constructor value when there is one; otherwise it looks the code
 * up in the arguments and asks the repository to restore it, using the subclass's restoreData to
 * parse the stored string.
 */
package app.fragment.base;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.t0_2;

import app.support.AppUtils2;

import bundles.BundleFactory;

import serialization.JsonEncodable;

import delegates.LazyProperty;

import resolution.ComponentResolver;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.support.Logger2;
import logging.Logger;

import binding.ParametersHolder;

import layoutdata.LayoutDataRepository;

public abstract class LayoutDataFragment<T extends JsonEncodable<T>> extends BaseFragment {
   public static final KProperty[] $$delegatedProperties = {t0_2.b(LayoutDataFragment.class, "data",
         "getData()Lcom/allevan/core/data/KiboSerializable;", 0)};
   public static final LayoutDataFragment.Companion Companion = new LayoutDataFragment.Companion();
   private final T data;
   /**
    * Lazy holder behind getData; the constructor writes its value directly when data is given, and
    * otherwise the loader supplies it.
    */
   public final LazyProperty data$delegate;

   public LayoutDataFragment(T data) throws NoSuchMethodException {
      super(0);
      this.data = data;

      // Falls back to the data stored under the hash kept in the arguments.
      final class DataLoader extends Lambda implements Function0 {
         public DataLoader() {
            super(0);
         }

         @Override
         public final Object invoke() {
            LayoutDataFragment<T> fragment = LayoutDataFragment.this;
            JsonEncodable restored = fragment.data;
            // A null field means the fragment was created without data, so the value has to come
            // from the repository.
            if (restored == null) {
               BaseBundle arguments = fragment.getArguments();
               if (arguments != null) {
                  int key = arguments.getInt("FragmentLayoutDataKeyArguments");
                  restored = LayoutDataFragment.access$getDataStorage().restore(key, new RestoreDataFunction(fragment));
               } else {
                  restored = null;
               }
               // Missing arguments and a failed restore are both reported as an argument error
               // that names the fragment class.
               if (restored == null) {
                  Bundle currentArguments = fragment.getArguments();
                  Class fragmentClass = fragment.getClass();
                  String message = "Arguments, " + currentArguments + " from " + fragmentClass
                        + " should have an element at key: FragmentLayoutDataKeyArguments";
                  throw new IllegalArgumentException(message);
               }
            }
            return restored;
         }
      }

      DataLoader loader = new DataLoader();
      this.data$delegate = new LazyProperty<>(loader);
      try {
         // Subclasses must expose a public no-argument constructor; if the lookup fails, the
         // problem is logged and the exception rethrown, so construction never completes.
         this.getClass().getConstructor();
      } catch (Exception e) {
         Logger2.log$default(AppUtils2.getApp().getLogger(),
               "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.",
               null, new Object[0], 12);
         throw e;
      }
      // Example: data whose hashCode is 42 is cached in the lazy holder, stored in the repository
      // under 42, and the arguments get FragmentLayoutDataKeyArguments = 42, which the loader
      // reads back later.
      if (data != null) {
         Intrinsics.checkNotNullParameter($$delegatedProperties[0], "property");
         this.data$delegate.value = data;
         int hashCode = data.hashCode();
         getDataStorage().store(hashCode, data);
         if (this.getArguments() == null) {
            this.setArguments(BundleFactory.create());
         }
         BaseBundle arguments = this.getArguments();
         if (arguments != null) {
            arguments.putInt("FragmentLayoutDataKeyArguments", hashCode);
         }
      }
   }

   /**
    * Looks the repository up from the application's component resolver on every call, passing no
    * parameters.
    */
   private static LayoutDataRepository getDataStorage() {
      ComponentResolver app = AppUtils2.getApp();
      Object[] params = new Object[0];
      Unit qualifier = Unit.INSTANCE;
      return (LayoutDataRepository) DiHelper.resolveInstance(app.resolve(Reflection.getOrCreateKotlinClass(LayoutDataRepository.class), qualifier, new ParametersHolder(Arrays.copyOf(params, 0))));
   }

   public static final LayoutDataRepository access$getDataStorage() {
      return getDataStorage();
   }

   public final T getData() {
      KProperty property = $$delegatedProperties[0];
      return (T) this.data$delegate.getValue(this, property);
   }

   /**
    * Rebuilds the data object from the string form that the repository hands over during a
    * restore.
    */
   public abstract T restoreData(String stringData);

   public static final class Companion {
   }
}
