package update

import appstore.UpdateResult

// The app's version is at or below the optional update version: an update is offered.
class OptionalUpdate(appId: String) : UpdateResult(appId)
