/*
 * Gives each grid cell equal left and right spacing and twice that spacing below, with no top gap,
 * whatever the cell's position.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(PetListFragment fragment,int spacing){
        this.spacing=spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.getViewLayoutPosition();
        // Clearing the rect first leaves the top at 0. With spacing 5, a cell gets left 5, right
        // 5, bottom 10 and top 0.
        outRect.set(0, 0, 0, 0);
        outRect.right = spacing;
        outRect.left = spacing;
        outRect.bottom = spacing*2;
    }
}
