package com.solrinix.ntvspor.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter over a growing list of fragments and their tab titles. Pages can be appended or
 * put in front of the current ones; call notifyDataSetChanged afterwards.
 */
class BaseTabsPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    fun addFragments(fragments: List<Fragment>, titles: List<String>) {
        fragmentList.addAll(fragments)
        titleList.addAll(titles)
    }

    fun addFragmentsToStart(fragments: List<Fragment>, titles: List<String>) {
        fragmentList.addAll(0, fragments)
        titleList.addAll(0, titles)
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    // Ids follow the fragment, not its position, so pages put in front are not mistaken for the
    // fragments that used to be at those positions.
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragmentList[position]).toLong()
    }

    // Makes the pager re-read every page on notifyDataSetChanged, so prepended pages show.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
