/*
 * Pages a list of fragments with matching titles; both lists must be assigned before the pager
 * queries the adapter.
 */
package com.drasaren.news.ui.main.magazine;

import util.ListUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MagazineTabPageAdapter
  extends FragmentStatePagerAdapter {
  public List fragments;
  public List titles;

  @Override
  public final CharSequence getPageTitle(int position) {
    List t = this.titles;
    // The page count comes from fragments, so titles may be shorter; a position outside titles
    // gets a label built by ListUtils.formatPosition.
    if (position < t.size() && position >= 0) {
      return (CharSequence)t.get(position);
    }
    return ListUtils.formatPosition(position, "Position:");
  }

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return (Fragment)this.fragments.get(position);
  }
  
  public MagazineTabPageAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
  
  }
