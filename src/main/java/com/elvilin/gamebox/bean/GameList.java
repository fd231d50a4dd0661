/*
 * Plain data model that Gson fills from the update-check response: a data object holding app
 * update fields, ad settings and a list of games, all Serializable so they can be written through
 * Java serialization.
 */
package com.elvilin.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class GameList implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String app_name;
        public String url;
        public String version;
        public String release_notes;
        public boolean ad_start;
        public int ad_time;
        public List<Game> games;
    }

    public static class Game implements Serializable {

        public String name;
        public String key;
        public String icon;
        public int screen;
        public String color;
        public String background;
        public int index;
        public String url;
        /**
         * Each game can hold its own games list, so the list forms a tree of any depth.
         */
        public List<Game> games;
        public int played;
        public float score;
    }
}
