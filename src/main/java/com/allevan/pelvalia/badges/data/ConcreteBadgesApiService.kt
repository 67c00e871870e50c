/*
 * Fetches a badge list over HTTP and turns it into Badge values, and keeps a local image directory
 * in step with a badge list. fetchBadges reads a stored path from local storage, appends it to the
 * given id to form the URL, and decodes the response as BadgesResponseData. It then drops entries
 * that lack an image URL and maps each remaining entry to an earned or unearned badge. saveBadges
 * can first delete stored files that no badge refers to, then downloads the images whose file
 * names are not yet stored. Both methods build their flows inside withContext(coroutineContext).
 */
package com.allevan.pelvalia.badges.data

import badgedata.BadgesApiService
import app.httpclient.Downloader
import app.httpclient.fetch
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import app.support.logError
import com.allevan.pelvalia.localstorage.pelvaliaStorage as resolve
import java.io.File
import java.net.URL
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class ConcreteBadgesApiService(
    @JvmField internal val httpClient: Downloader,
    private val json: Json,
    private val preferences: LocalStorageResolver,
    @JvmField internal val imageDirectory: String,
    private val coroutineContext: CoroutineContext
) : BadgesApiService {

    override suspend fun fetchBadges(id: String): Flow<List<Badge>> =
        withContext(coroutineContext) {

            // A missing (blank) stored badges path is logged and then thrown as
            // NoSuchElementException, so no request is made.
            val env = preferences.scope.resolve().badgesPath().value.ifBlank { null }
                ?: throw NoSuchElementException(
                    "Couldn't find value associated with key \"" +
                        preferences.scope.resolve().badgesPath().key + "\""
                ).also {
                    AppUtils2.app.logger.logError("couldn't retrieve badges from Pelvalia", it)
                }

            val url = URL("$id$env")
            val deserializer = BadgesResponseData.serializer()

            httpClient.fetch(url, deserializer, json, null).map { badgesList ->
                badgesList.badges.filter {
                    // Dropping entries that lack either image URL is what keeps the !! below from
                    // failing. For unearned badges, the earned* fields take the unearned values
                    // and the unearned* fields take the earned ones. A missing earnedOn becomes
                    // the current time.
                    !it.earnedImageUrl.isNullOrBlank() && !it.unearnedImageUrl.isNullOrBlank()
                }.map { badge ->
                    if (badge.isEarned) Badge.EarnedBadge(
                        badgeId = badge.badgeId,
                        earnedName = badge.name ?: "",
                        earnedDescription = badge.earnedDescription ?: "",
                        earnedImageUrl = badge.earnedImageUrl!!,
                        earnedOn = (badge.earnedOn?.let { Instant.parse(it) } ?: Instant.now()).toEpochMilli()
                    ) else Badge.UnearnedBadge(
                        badgeId = badge.badgeId,
                        earnedName = badge.name ?: "",
                        earnedDescription = badge.unearnedDescription ?: "",
                        earnedImageUrl = badge.unearnedImageUrl!!,
                        unearnedDescription = badge.earnedDescription ?: "",
                        unearnedImageUrl = badge.earnedImageUrl!!
                    )
                }
            }.catch {
                // Upstream errors are logged and rethrown, so collectors still receive the
                // failure.
                AppUtils2.app.logger.logError("couldn't retrieve badges from Pelvalia", it)
                throw it
            }
        }

    /**
     * Merges every badge's imageUrls into one list.
     */
    private fun flattenBadgeList(badges: List<Badge>): List<String> =
        badges.flatMap { it.imageUrls }

    override suspend fun saveBadges(badges: List<Badge>, deleteUnused: Boolean): Flow<List<Badge>> =
        withContext(coroutineContext) {
            flow {
                if (deleteUnused) {
                    // list() gives null when the directory is missing or unreadable, and that case
                    // is treated as empty.
                    val savedImages = File(imageDirectory).list()?.toList() ?: emptyList()
                    val imagesToDeleteNames =
                        flattenBadgeList(badges).map { it.substringAfterLast("/") }
                    // A stored file is kept only if its name equals the last path segment of some
                    // badge image URL, so URLs that differ only before the final "/" map to the
                    // same file.
                    val imagesToDelete = savedImages.filter { it !in imagesToDeleteNames }
                    imagesToDelete.forEach {
                        // A failure on one file is logged and the loop moves on to the next file.
                        try {
                            val file = File("$imageDirectory/$it")
                            file.delete()
                        } catch (e: Throwable) {
                            AppUtils2.app.logger.logError("Badge's image deletion went wrong", e)
                        }
                    }
                }

                // The directory is listed again after deletions, so the filter below sees its
                // current contents.
                val savedImages = File(imageDirectory).list() ?: emptyArray()
                // Only images whose file name is not stored yet are downloaded
                val imagesToSave = flattenBadgeList(badges)
                    .filter { it.substringAfterLast("/") !in savedImages }
                // badges is emitted once for each value a download emits, so when no image needs
                // downloading the flow completes without emitting anything.
                for (imageUrl in imagesToSave) {
                    downloadImage(imageUrl).collect {
                        emit(badges)
                    }
                }
            }
        }
}
