package app.ota

import app.content.coroutines.ContentCatalog
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.Flow
import java.time.Duration

/** The content schema OTA entries must be built for. */
internal val RunConfiguration.Content.variant: Int get() = schema

/** The password of downloaded content archives. */
internal val RunConfiguration.Content.archiveOptions: String get() = secret

/** The installed contents of project [id], newest first. */
internal fun ContentCatalog.contentsFor(id: String): List<Content> =
    findAllByName(id).sortedByDescending { it.version }

/** The newest installable OTA content listed at [endpoint], or null. */
fun OtaRequestFactory.createRequest(endpoint: String): ProcessableOtaContentFlow = createRequest(endpoint, null)

/** Downloads and processes [content]; [isPromoted] forces processing of an already known version. */
@Suppress("UNCHECKED_CAST")
fun OtaRequestFactory.processContent(content: com.allevan.core.content.ota.OTAContent, isPromoted: Boolean, timeToLive: Duration? = null): Flow<Content?> =
    processContent(content, isPromoted, timeToLive) as Flow<Content?>
