package app.assets.download

/** The assets manager under the name its download functions use. */
typealias ConcreteAssetsManager = DefaultAssetsManager

/** Reports a failed download through the manager (DefaultAssetsManager.reportFailure). */
internal fun ConcreteAssetsManager.reportFailure(error: Throwable) = DefaultAssetsManager.reportFailure(this, error)
