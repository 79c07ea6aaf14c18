package com.drasaren.news.data.model

data class VectorInfoItem(
    val name: String = "",
    val vectorId: String = ""
) {
    // Rendered as a JSON-style object
    override fun toString(): String = "{\"name\":\"$name\",\"vectorId\":\"$vectorId\"}"
}
