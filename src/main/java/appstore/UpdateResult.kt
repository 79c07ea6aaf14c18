package appstore

/**
 * What remote config decides about updating the app (update.ForcedUpdate, update.OptionalUpdate or
 * update.NoUpdate), with the id of the app the store page is opened for.
 */
abstract class UpdateResult(val appId: String)
