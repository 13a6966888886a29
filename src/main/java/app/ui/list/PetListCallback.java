/*
 * Carries the owning fragment, so the row click handler can reach that fragment's adapter and
 * activity.
 */
package app.ui.list;

public class PetListCallback implements PetListAdapter.ItemSelectListener {

    public final PetListFragment fragment;

    public PetListCallback(PetListFragment fragment){
        this.fragment=fragment;
    }
}
