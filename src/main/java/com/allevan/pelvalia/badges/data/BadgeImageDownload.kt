package com.allevan.pelvalia.badges.data

import app.badges.DownloadImageCoroutine
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Downloads one badge image (`https:` + its protocol-relative path) into the service's image
 * directory; the flow gives the file.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ConcreteBadgesApiService.downloadImage(imagePath: String): Flow<File> =
    withContext(Dispatchers.IO, DownloadImageCoroutine(this, imagePath, null) as suspend CoroutineScope.() -> Flow<File>)
