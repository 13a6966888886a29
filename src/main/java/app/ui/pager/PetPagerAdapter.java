package app.ui.pager;

import androidx.fragment.app.Fragment;

import b.k.a.i;
import b.k.a.p;

import java.util.List;

/**
 * Page count is the size of the fragments list, which is held as given, not copied.
 */
public class PetPagerAdapter extends p {

    public List<Fragment> fragments;

    public PetPagerAdapter(i fm,List<Fragment> fragments){
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
