package localization

import kotlinx.serialization.json.Json
import translations.LocalStorageTranslationRepository

/**
 * The localization recipe as the content brings it (bound with the qualifier "recipe").
 */
class JsonTranslationLoader(
    jsonParser: Json,
    repository: LocalStorageTranslationRepository,
) : BaseLocalStorageLoader(jsonParser, repository)
