package app.core

/**
 * 基本資訊類別
 *
 * @property name 類別名稱
 * @property enabled 是否啟動
 */
abstract class BaseNamedItem(val name: String, val enabled: Boolean) {
  var parent: TaskScheduler? = null
  var lastModified: Long = -1

  /**
   * Final, so every subclass prints as its name alone.
   */
  final override fun toString() = name

  abstract fun getSize(): Long
}
