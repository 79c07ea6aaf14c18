/*
 * Pairs a countdown duration with a progress value, compared by value.
 */
package com.drasaren.news.protocal.model

data class CountDownProgress(val duration: Long, val progress: Int)
