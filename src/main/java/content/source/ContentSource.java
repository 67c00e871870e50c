/*
 * Source that yields a Content through the Kotlin suspend-function calling convention, using a
 * Continuation parameter.
 */
package content.source;

import com.allevan.core.content.manager.Content;

import kotlin.coroutines.Continuation;

public interface ContentSource {
	Object fetchContent(Continuation<? super Content> continuation);
}
