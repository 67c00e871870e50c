/*
 * Declares how a content is chosen from candidates and filtered against recipe keys and a core
 * content config, and how name sets are collected from contents. Every method takes Set arguments
 * and returns a Set or one Content.
 */
package app.content.coroutines;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import java.util.Set;

public interface RecipeResolver {

    Content selectContent(Set<Content> candidates, Set<ContentRecipeKey> projectNames, String projectName, Content current, Content selected);

    Set<Content> resolveConfig(Set<Content> keyToName, Set<ContentRecipeKey> candidates, Content validContents, Content projectName, CoreConfiguration.ContentConfig preferredContents);

    Set<String> collectNames(Set<Content> contents);

    Set<String> findNames(String someData, Set<Content> keyToName);

    Set<Content> filterByKeys(Set<Content> contentToFilter, Set<ContentRecipeKey> definedRecipes, String someData);
}
