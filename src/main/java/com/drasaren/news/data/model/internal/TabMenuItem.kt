/*
 * Wraps a TabOrder as a tab menu entry: at construction it maps the order's type to a view id,
 * maps its icon key to a drawable id and copies its name; vector is only stored.
 */
package com.drasaren.news.data.model.internal

import com.drasaren.android.news_tw.R
import com.drasaren.news.data.model.TabOrder
import com.drasaren.news.data.model.TabOrderType
import com.drasaren.news.data.model.VectorInfoItem

class TabMenuItem(val tabOrder: TabOrder, val vector: VectorInfoItem? = null) {
  /**
   * Computed once at construction, so later changes to tabOrder are not reflected here.
   */
  var itemId: Int = mapItemResId(tabOrder.type)
  var itemIcon: Int = mapItemIconResId(tabOrder.icon)
  var itemName: String = tabOrder.name

  // Returns a drawable resource id; "settings" and unknown icons share the default one
  private fun mapItemIconResId(type: String): Int {
    return when (type) {
      "magazines" -> 2131231067
      "newsPlusMagazines" -> 2131231075
      "coupons" -> 2131231053
      "profile" -> 2131231086
      else -> 2131231094
    }
  }

  /**
   * Any type other than these four falls to R.id.tab_unknow.
   */
  private fun mapItemResId(type: TabOrderType): Int {
    return when (type) {
      TabOrderType.MAGAZINES -> R.id.tab_magazine
      TabOrderType.COUPONS -> R.id.tab_coupon
      TabOrderType.SETTINGS -> R.id.tab_settings
      TabOrderType.HOME -> R.id.tab_home
      else -> R.id.tab_unknow
    }
  }
}
