/*
 * Handles a tap on one pet row. Tapping a playing row pauses every cached player and clears that
 * row's mark. Tapping any other row shows the payment dialog when the activity is not paid.
 * Otherwise it marks that row alone as playing, points the shared cache callback at this fragment,
 * pauses the other players and restarts the chosen clip from zero. The position is fixed when the
 * row is bound, and it indexes the fragment's current item list.
 */
package app.ui.list;

import android.view.View;

import app.cache.PlayerCache;
import app.dialog.MorePaymentDialog;
import app.ui.LoginPromptListener;
import app.model.PetItem;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Assertions;
import com.zenbevia.petpeevegame.view.MainActivity;

import java.util.List;

public class PetItemClickListener implements View.OnClickListener {

    public final PetListAdapter adapter;

    public final int position;

    public PetItemClickListener(PetListAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        PetListAdapter.ItemSelectListener listener = adapter.listener;
        if(listener!=null){
            // The cast requires the adapter's listener to be a PetListCallback, which supplies the
            // fragment whose list is read and refreshed.
            PetListCallback itemListener = (PetListCallback) listener;
            List<PetItem> datas = itemListener.fragment.adapter.items;
            PetItem item=datas.get(position);
            if (item.playing) {
                PlayerCache playerCache = PlayerCache.getInstance();
                // Every player named in playerKeys is paused, not only this item's clip.
                for (String playerKey : playerCache.playerKeys) {
                    playerCache.players.get(playerKey).player.setPlayWhenReady(false);
                }
                datas.get(position).playing = false;
                itemListener.fragment.adapter.notifyDataSetChanged();
            } else {
                // Without payment, no row is marked and nothing plays; only the dialog appears.
                if(!((MainActivity)itemListener.fragment.getActivity()).paid){
                    MainActivity activity = (MainActivity) itemListener.fragment.getActivity();
                    MorePaymentDialog dialog = new MorePaymentDialog(activity);
                    dialog.callback= new LoginPromptListener(activity);
                    dialog.show();
                }else {
                   // Only the tapped row ends up marked. For example, tapping position 2 of six
                   // sets items 0, 1, 3, 4 and 5 to false and item 2 to true.
                   for (int i = 0; i < datas.size(); i++) {
                       PetItem listItem = datas.get(i);
                       if (i == position) {
                          listItem.playing = true;
                       } else {
                          listItem.playing = false;
                       }
                   }
                   itemListener.fragment.adapter.notifyDataSetChanged();
                   String audioName = item.audioName;
                   PlayerCache cache = PlayerCache.getInstance();
                   // The end of this sound clears the mark in this fragment's list.
                   cache.callback = new PlayerCacheCallback(itemListener.fragment);
                   // Each player other than the chosen one gets needStart false and is paused. The
                   // chosen player's play flag is toggled here, but the code below sets it to true
                   // anyway.
                   for (String playerId : cache.playerKeys) {
                       boolean needStart=false;
                       SimpleExoPlayer player=null;
                       if(playerId.equals(audioName)){
                           player = cache.players.get(audioName);
                           needStart = !cache.players.get(audioName).player.getPlayWhenReady();
                       }else{
                           player=cache.players.get(playerId);
                       }
                       player.player.setPlayWhenReady(needStart);
                   }
                   SimpleExoPlayer player = PlayerCache.getInstance().players.get(audioName);
                   player.seekTo(0L); //每次切换音频，都让音频从头开始播放
                   // message of type 2 with a 0.4 payload to every renderer of type 1
                   for (Renderer renderer : player.renderers) {
                       if (renderer.getTrackType() == 1) {
                           PlayerMessage message = player.player.createMessage(renderer);
                           // checkState throws IllegalStateException if the message was already
                           // sent, so the type and payload must be set before send.
                           Assertions.checkState(!message.isSent);
                           message.type = 2;
                           Float volume = 0.4F;
                           Assertions.checkState(!message.isSent);
                           message.payload = volume;
                           message.send();
                       }
                   }
                   // The chosen clip always ends up playing from zero, whatever state the loop
                   // above left it in.
                   player.player.setPlayWhenReady(true);
                }
            }
        }
    }
}
