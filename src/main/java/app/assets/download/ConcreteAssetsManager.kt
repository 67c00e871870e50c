package app.assets.download

/** The assets manager under the name its download functions use. */
typealias ConcreteAssetsManager = DefaultAssetsManager
