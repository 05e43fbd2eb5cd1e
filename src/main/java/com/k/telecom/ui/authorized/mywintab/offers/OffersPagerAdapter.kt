package com.k.telecom.ui.authorized.mywintab.offers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.k.telecom.data.stories.Offer
import com.k.telecom.ui.authorized.mywintab.offers.slide.OfferSlideFragment

class OffersPagerAdapter(
    fragmentManager: FragmentManager,
    private val storyList: List<Offer>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * We find the fragment by it's viewPager's item position rather than it's real position in the
     * adapter
     * @param viewPager the viewPager which contains the fragment
     * @param position the item position viewpager of the fragment you need to search for
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        // instantiateItem returns the existing fragment at that position if there is one, or else
        // creates it inside a pending transaction. finishUpdate must always run, even on a throw,
        // to commit that transaction.
        try {
            return instantiateItem(viewPager, position) as? Fragment?
        } finally {
            finishUpdate(viewPager)
        }
    }

    override fun getCount(): Int {
        return storyList.size
    }

    override fun getItem(position: Int): Fragment =
        OfferSlideFragment.newInstance(position, storyList[position])
}
