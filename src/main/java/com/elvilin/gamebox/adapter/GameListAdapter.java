/*
 * Binds each entry of the server's list to the shared item layout and routes taps on it.
 * getItemViewType decides from the entry's nested games, and both binding and the click use that
 * decision. A topic shows its background and opens TopicActivity with the whole entry. A game
 * shows its icon, opens GameActivity with its URL and orientation, and records the click.
 */
package com.elvilin.gamebox.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvilin.gamebox.R;
import com.elvilin.gamebox.activity.GameActivity;
import com.elvilin.gamebox.activity.TopicActivity;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main grid: a single game (view type 100) takes one column, a topic (a Game that holds
 * games) a whole row.
 */
public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {

    public static final int TYPE_GAME = 100;
    public static final int TYPE_TOPIC = 101;

    private final Context context;
    /**
     * Starts empty, so the grid counts zero items before the server answers.
     */
    private List<GameList.Game> games = new ArrayList<>();

    public GameListAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<GameList.Game> games) {
        // Keeps the given list itself; a null list would make getItemCount fail.
        this.games = games;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        List<GameList.Game> topicGames = games.get(position).games;
        // A null or empty nested list counts as a single game.
        return topicGames == null || topicGames.isEmpty() ? TYPE_GAME : TYPE_TOPIC;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; only the bound image and the click differ.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameList.Game game = games.get(position);
        final boolean topic = getItemViewType(position) == TYPE_TOPIC;
        holder.name.setText(game.name);
        Glide.with(context).load(topic ? game.background : game.icon).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (topic) {
                // The whole entry travels as a Serializable extra under "topic".
                context.startActivity(new Intent(context, TopicActivity.class).putExtra("topic", game));
            } else {
                Intent intent = new Intent(context, GameActivity.class);
                intent.putExtra("gameUrl", game.url);
                intent.putExtra("screen", game.screen);
                context.startActivity(intent);
                // The key is sent as text, after the game screen has been started.
                StatisticsHelper.onGameClick(context, String.valueOf(game.key));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_img);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
