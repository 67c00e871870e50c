/*
 * Declares a content recipe's name, its key, and how it is prepared from a file or from an
 * archive.
 */
package app.content2;

import com.allevan.core.content.recipe.ContentRecipeKey;

import flow.b1_2;

import java.io.File;

public interface ContentRecipe {
	String getRecipeName();

	ContentRecipeKey getKey();

	b1_2 prepareFromFile(File file);

	b1_2 prepareFromArchive(File file, File file1);
}
