/*
 * Parcelable account identity and tokens, marshalled by a hand-written Parceler as one int
 * followed by five nullable strings.
 */
package com.drasaren.news.sso.mbid.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MbId(
    var id: Int = 0,
    var uuid: String?,
    var username: String?,
    var email: String?,
    var encryptToken: String?,
    var token: String?,
):Parcelable {

    // Writes and reads the fields in a fixed order instead of the generated code
    private companion object : Parceler<MbId> {
        /**
         * Reads id first, then uuid, username, email, encryptToken and token; this order must
         * match write or the fields shift.
         */
        override fun create(parcel: Parcel): MbId {
            return MbId(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Null strings are written and read back as null, so the nullable fields keep their nulls
         * through the parcel.
         */
        override fun MbId.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(uuid)
            parcel.writeString(username)
            parcel.writeString(email)
            parcel.writeString(encryptToken)
            parcel.writeString(token)
        }
    }
}
