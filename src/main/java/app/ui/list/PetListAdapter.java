/*
 * RecyclerView adapter that inflates one pet row per item and binds its name, image, background
 * and play mark. Each bind attaches a new PetItemClickListener holding this adapter and the bound
 * position. That listener reads the item list back through the adapter's listener. The item list
 * is mutated by the click handler and by the player-end listener, so callers must call
 * notifyDataSetChanged after changing it.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PetItem;

import com.zenbevia.petpeevegame.R;
import com.zenbevia.petpeevegame.base.widget.AppDefaultTextView;

import java.util.List;

public class PetListAdapter extends RecyclerView.Adapter<PetListAdapter.PetViewHolder> {

    public Context context;

    public List<PetItem> items;

    /**
     * The six title colours are indexed directly by row position. Row 0 gets the first colour and
     * row 5 the sixth, while a seventh row would throw ArrayIndexOutOfBoundsException.
     */
    public String[] colors = {"#7AB2FB", "#FF867C", "#B183FF", "#7D91FA", "#69E9F8", "#FFBD8F"};

    /**
     * The fragment sets this after construction, and the click listener casts it to
     * PetListCallback.
     */
    public ItemSelectListener listener;

    public PetListAdapter(Context context, List<PetItem> list) {
        this.context = context;
        this.items = list;
    }

    public class PetViewHolder extends RecyclerView.ViewHolder {
        public ImageView heartImage;//爱心
        public ImageView itemImage;//图标
        public AppDefaultTextView titleText;//标题文字
        public ImageView playImage;//播放按钮
        public ConstraintLayout rootLayout;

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
    public PetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet, parent, false));
    }

    /**
     * The title takes the colour at the item's position, and the play mark shows whether it plays.
     */
    @Override
    public void onBindViewHolder(PetViewHolder holder, int position) {
        PetItem item = items.get(position);
        holder.titleText.setText(item.name);
        holder.titleText.setTextColor(Color.parseColor(colors[position]));
        holder.itemImage.setImageResource(item.imageResId);
        holder.rootLayout.setBackgroundResource(item.bgResId);
        holder.playImage.setSelected(item.playing);
        // A new listener is created on every bind to capture the current position, so a recycled
        // view never keeps an old row's index.
        holder.itemView.setOnClickListener(new PetItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empty marker type; the click handler casts its implementation back to reach the fragment.
     */
    public interface ItemSelectListener {

    }
}
