/*
 * Builds one pet tab, the dog tab when the typeIndex argument is 0 and the cat tab otherwise. The
 * root view is cached, so later onCreateView calls reuse it. On the first build, the fragment
 * creates six items from the string arrays, from mipmap and drawable resources named by index, and
 * from audio names in MainActivity's shared list. It then sets up a two-column grid with spacing,
 * the adapter, the adapter's click callback and the shared player callback.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.PlayerCache;
import app.common.StringHelper;
import app.model.PetItem;

import com.zenbevia.petpeevegame.R;
import com.zenbevia.petpeevegame.base.widget.AppDefaultTextView;
import com.zenbevia.petpeevegame.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PetListFragment extends Fragment  {

    public PetListAdapter adapter;

    public int typeIndex;

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built only once per fragment instance. getArguments must return non-null
        // here, or the call to getInt throws.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.frg_main, container, false);
            typeIndex = getArguments().getInt("typeIndex", 0);
            AppDefaultTextView typeText = rootView.findViewById(R.id.top_type_tv);
            AppDefaultTextView titleText = rootView.findViewById(R.id.tv);
            ImageView typeImage = rootView.findViewById(R.id.pet_img);
            if (typeIndex == 0) {
                typeText.setText(R.string.tab_dog);
                titleText.setText(R.string.tab_dog);
                typeImage.setImageResource(R.mipmap.icon_t_d);
            } else {
                typeImage.setImageResource(R.mipmap.icon_t_c);
                typeText.setText(R.string.tab_cat);
                titleText.setText(R.string.tab_cat);
            }
            adapter = new PetListAdapter(getActivity(), new ArrayList<PetItem>());
            List<PetItem> items = new ArrayList<>();
            // Six items per tab, which matches the six title colours the adapter indexes by
            // position.
            for (int i = 0; i < 6; i++) {
                PetItem savedItem = new PetItem();
                String imageName;
                String audioName;
                String[] itemNames;
                if(typeIndex==0){
                     itemNames = this.getResources().getStringArray(R.array.ary_dog);
                     imageName=StringHelper.join("l_d",i);
                     // The dog tab uses voice names 0 to 5 and the cat tab uses 6 to 11, so
                     // voiceFileNames needs at least twelve entries.
                     audioName= MainActivity.voiceFileNames[i];
                }else{
                    itemNames = this.getResources().getStringArray(R.array.ary_cat);
                    imageName= StringHelper.join("i_c",i);
                    audioName=MainActivity.voiceFileNames[i+6];
                }
                savedItem.audioName=audioName;
                // getIdentifier returns 0 when no resource of that name and type exists in the
                // package.
                int imageId = this.getActivity().getResources().getIdentifier(imageName, "mipmap",  this.getActivity().getPackageName());
                int backId= this.getActivity().getResources().getIdentifier(StringHelper.join("main_list_item_bg",i),"drawable",this.getActivity().getPackageName());
                savedItem.imageResId=imageId;
                savedItem.bgResId=backId;
                savedItem.name=itemNames[i];
                items.add(savedItem);
            }
            // The list is assigned before the adapter is attached to the RecyclerView, so no
            // notify call is needed.
            adapter.items = items;
            RecyclerView recyclerView = rootView.findViewById(R.id.frg_rv);
            recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
            // Converts 5 dp to pixels with rounding; at density 2.0, (int)(10.0 + 0.5) gives 10.
            int spacing=(int) (5 * this.getActivity().getResources().getDisplayMetrics().density + 0.5f);
            recyclerView.addItemDecoration(new GridSpacingDecoration(this,spacing));
            recyclerView.setAdapter(adapter);
            adapter.listener=new PetListCallback(this);
            // Each newly built fragment replaces the shared callback; a tap that starts a sound
            // hands it to the tapped pet's fragment.
            PlayerCache.getInstance().callback=new PlayerCacheCallback(this);
        }else {
            // A reused view may still be attached to its previous parent, and returning it for a
            // new container would fail with IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
