/*
 * Pager adapter that serves fragments by position from the list it is given. The page count and
 * order follow that list, which is held by reference and not copied.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PetPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public PetPagerAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
