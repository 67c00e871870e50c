/*
 * Color recipe variant that ignores the file it is given. Instead it loads from an override
 * directory derived from the context and this recipe's override name.
 */
package app.lorroren.color;

import android.content.Context;

import app.colors.ColorOverrideProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.content2.OverrideSource;

public final class ContextColorsConfigRecipe extends ColorsConfigRecipe implements OverrideSource {
   public final Context context;
   public final String path;

   public ContextColorsConfigRecipe(Context context, ColorOverrideProvider store) {
      super(store);
      this.context = context;
      // Copies the parent's path, so the override name is "lorroRen/color".
      this.path = this.relativePath;
   }

   @Override
   public final String getOverrideName() {
      return this.path;
   }

   @Override
   public final Object loadConfig(File file, Continuation<? super Unit> continuation) {
      Object result = super.loadConfig(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
      // A suspension marker is passed through unchanged; any other result becomes Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
