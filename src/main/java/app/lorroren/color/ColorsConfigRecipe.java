/*
 * Recipe for the color configuration. It decodes JSON with DecodeColorsFunction, writes with
 * WriteColorsFunction, and on load applies the decoded configuration to the color override store.
 * Its key is "LorroRen.Color" at version 1, and its recipe name is the relative path.
 */
package app.lorroren.color;

import app.colors.ColorOverrideProvider;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.lorroren.color.ColorsConfiguration;

import serialization.JsonEncodable.JsonCodecs;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.content2.ConfigRecipe;
import recipe.RecipeTemplate;

import injection.DiHelper;

public class ColorsConfigRecipe extends RecipeTemplate<ColorsConfiguration> {
   public final ContentRecipeKey key;
   public final String relativePath;
   public final ColorOverrideProvider store;

   public ColorsConfigRecipe(ColorOverrideProvider store) {
      // The decoder and writer are handed to the template; loadConfig later calls the decoder
      // directly.
      super(new DecodeColorsFunction(JsonCodecs.Companion), WriteColorsFunction.instance);
      this.store = store;
      // Recipe key "LorroRen.Color" with version 1.
      this.key = new ContentRecipeKey("LorroRen.Color", Integer.valueOf(1));
      // ContextColorsConfigRecipe reuses this value as its override name.
      this.relativePath = "lorroRen/color";
   }

   @Override
   public Object loadConfig(File file, Continuation<? super Unit> continuation) {
      // The file's bytes are turned into a string before decoding. If decoding throws, the
      // exception propagates and the store is left unchanged.
      String json = DiHelper.bytesToString(ConfigRecipe.FileBytes.read(file));
      ColorsConfiguration configuration = decoder.invoke(json);
      // Colors are applied in place, so the method returns Unit without ever suspending.
      this.store.applyColors(configuration);
      return Unit.INSTANCE;
   }

   @Override
   public final ContentRecipeKey getKey() {
      return this.key;
   }

   @Override
   public final String getRecipeName() {
      return this.relativePath;
   }
}
