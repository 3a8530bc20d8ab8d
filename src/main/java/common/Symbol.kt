package common

/**
 * A unique marker value, known by its name.
 */
class Symbol(@JvmField val symbol: String, @JvmField val kind: Int)
