package app.deferredcommand

import deferredcommands.DeferredCommandService

/**
 * The name the check-in screen resolves for the [DeferredCommandService]; it adds nothing.
 */
interface ElvetixSettings : DeferredCommandService
