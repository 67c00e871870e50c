package model

/**
 * Base of the small value models that name things in the content configuration (a condition's
 * key, for example): plain serializable data, compared by value.
 */
abstract class BaseModel
