/*
 * Builds views for a LayoutInflater as its Factory2. Both onCreateView overloads go to createView,
 * which tries the inherited factory with the given context, retries with the activity if that
 * throws, then falls back to a stock inflater. WebView and SearchView tags are always built
 * directly, replacing any earlier result. installFactory registers this object only on an inflater
 * that has no factory yet.
 */
package viewinflater

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import compat.ReflectiveLayoutInflater
import app.main.DelegatedAppCompatActivity

public class ViewPumpInflaterFactory(
  private val delegate: ContextProvider,
  private val baseContext: DelegatedAppCompatActivity,
) : BaseInflaterFactory(delegate, null), LayoutInflater.Factory2 {

  private val contextWrapper: ((Context) -> Context)? = null

  override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
    return createView(view, name, context, attrs)
  }

  /**
   * The Factory entry point has no parent view, so null is passed in its place.
   */
  override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
    return createView(null, name, context, attrs)
  }

  /**
   * Below API 29 a ViewStub gets null; any reflection exception is left to the runCatching in
   * createView.
   */
  private fun createViewFallback(context: Context, name: String, attrs: AttributeSet): View? {
    val view: View? = when {
      // API 29 added a createView overload that takes the view's context directly
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> LayoutInflater.from(context)
        .createView(context, name, null, attrs)
      name != "ViewStub" -> {
        val inflater: LayoutInflater = ReflectiveLayoutInflater(context)
        // Point the inflater's constructor arguments at the view's context before creating it
        @Suppress("UNCHECKED_CAST")
        val constructorArgs = ReflectiveLayoutInflater.constructorArgsField.get(inflater) as Array<Any>
        // Element 0 is the Context handed to the view's constructor, so the view is built with the
        // given context.
        constructorArgs[0] = context
        ReflectiveLayoutInflater.constructorArgsField.set(inflater, constructorArgs)
        inflater.createView(name, null, attrs)
      }
      else -> null
    }
    return view
  }

  override fun createView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
    val inflatedView = runCatching { factory.createView(view, name, context, attrs) }
    // On failure retry with the base context, then fall back to the stock inflater
    val actualView = when {
      // Only a thrown exception retries with baseContext, and an exception from this retry is not
      // caught; a null result goes straight to the fallback.
      inflatedView.isFailure -> factory.createView(view, name, baseContext, attrs)
      else -> inflatedView.getOrNull()
    } ?: runCatching { createViewFallback(context, name, attrs) }.getOrNull()
    val webView =
      if (name == "WebView") WebView(delegate.provideContext(context), attrs) else actualView
    val searchView =
      if (name == "SearchView") SearchView(context, attrs) else webView

    return searchView
  }

  override fun installFactory() {
    val layoutInflater = LayoutInflater.from(baseContext)
    // A LayoutInflater rejects a second factory, so installing is only tried when none is set.
    if (layoutInflater.factory == null) {
      layoutInflater.factory2 = this
    } else if (layoutInflater.factory2 !is ViewPumpFactory) {
      Log.i(
        "AppCompatDelegate",
        "The Activity's LayoutInflater already has a Factory installed" +
          " so we can not install ViewPump's"
      )
    }
  }
}
