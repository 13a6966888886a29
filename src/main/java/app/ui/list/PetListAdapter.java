package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PetItem;

import com.zenbevia.petpeevegame.R;
import com.zenbevia.petpeevegame.base.widget.AppDefaultTextView;

import java.util.List;

/**
 * Item count is the list size, so items must never be null.
 */
public class PetListAdapter extends RecyclerView.d_2<PetListAdapter.PetViewHolder> {

    public Context context;

    public List<PetItem> items;

    public String[] colors = {"#7AB2FB", "#FF867C", "#B183FF", "#7D91FA", "#69E9F8", "#FFBD8F"};

    public ItemSelectListener listener;

    public PetListAdapter(Context context, List<PetItem> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class PetViewHolder extends RecyclerView.y {
        public ImageView heartImage;//爱心
        public ImageView itemImage;//图标
        public AppDefaultTextView titleText;//标题文字
        public ImageView playImage;//播放按钮
        public ConstraintLayout rootLayout;

        /**
         * Views are looked up once; an id missing from the item layout leaves that field null.
         */
        public PetViewHolder(View itemView) {
            super(itemView);
            heartImage = itemView.findViewById(R.id.item_img_heart);
            itemImage = itemView.findViewById(R.id.item_img);
            titleText = itemView.findViewById(R.id.item_txt);
            playImage=itemView.findViewById(R.id.item_play_img);
            rootLayout = itemView.findViewById(R.id.item_root_lc);
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * Empty marker type; PetItemClickListener casts it to PetListCallback.
     */
    public interface ItemSelectListener {

    }
}
