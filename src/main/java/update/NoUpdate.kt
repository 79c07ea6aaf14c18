package update

import appstore.UpdateResult

// The app's version is newer than both update versions.
class NoUpdate private constructor() : UpdateResult("") {
    companion object {
        @JvmField
        val instance = NoUpdate()
    }
}
