package weighting

/**
 * An item picked at random among others in proportion to its weight.
 */
interface Weighted {
    val weight: Int
}
