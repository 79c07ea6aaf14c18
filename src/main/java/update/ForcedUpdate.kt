package update

import appstore.UpdateResult

// The app's version is at or below the forced update version: it must be updated to go on.
class ForcedUpdate(appId: String) : UpdateResult(appId)
