package verification

/**
 * A screen that verifies a magic link's token itself (the Calrerel login): a magic link opened
 * while it shows is verified there instead of being stored for later.
 */
interface TokenVerifier
