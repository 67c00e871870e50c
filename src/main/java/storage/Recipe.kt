package storage

import content.storage.BaseFileStorage
import repository.EditorialPageRepository

/**
 * The editorial pages recipe as the content brings it (bound with the qualifier "recipe").
 */
class Recipe(repository: EditorialPageRepository) : BaseFileStorage(repository)
